/*
 * Form data for entering a program under an organization. A validator checks the required text
 * fields in a fixed order and shows a short toast naming the first one that is missing.
 */
package com.lormetra.smallart.bean;

import android.text.TextUtils;

import com.lormetra.smallart.utils.ToastUtils2;

public class ActivityOrgBean {

    /**
     * organization_nickname: "机构昵称"
     * organization_id : 1
     * program : "节目分类"
     * program_name : 节目名称
     * perform_combination : 1
     * entry_group : 参加分组
     */

    private String organization_nickname;
    private int organization_id;
    private String program;
    private String program_name;
    private int perform_combination;  //	演出组合：1 独幕剧 2小品 3 戏曲 4 歌舞 5 课本剧 6 相声 7 戏法 8 交响乐 9 魔术 10 表演唱 11 乐器重奏 12 其它
    private String entry_group;

    public String getOrganization_nickname() {
        return organization_nickname;
    }

    public void setOrganization_nickname(String organization_nickname) {
        this.organization_nickname = organization_nickname;
    }

    public String getProgram() {
        return program;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public int getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(int organization_id) {
        this.organization_id = organization_id;
    }

    public int getPerform_combination() {
        return perform_combination;
    }

    public void setPerform_combination(int perform_combination) {
        this.perform_combination = perform_combination;
    }

    public String getProgram_name() {
        return program_name;
    }

    public void setProgram_name(String program_name) {
        this.program_name = program_name;
    }

    public String getEntry_group() {
        return entry_group;
    }

    public void setEntry_group(String entry_group) {
        this.entry_group = entry_group;
    }

    /**
     * Returns true as soon as a required field is null or empty, after showing the toast for that
     * field, so each call shows at most one toast. False means organization_nickname, program and
     * program_name all hold text. For example, with the nickname set but program empty, the call
     * shows the program prompt and returns true without looking at program_name. organization_id,
     * perform_combination and entry_group are never checked.
     */
    public boolean isEmpty() {
        if (TextUtils.isEmpty(organization_nickname)) {
            ToastUtils2.showShort("请选择所属机构");
            return true;
        } else if (TextUtils.isEmpty(organization_nickname)) {
            ToastUtils2.showShort("请选择所属机构");
            return true;
        } else if (TextUtils.isEmpty(program)) {
            ToastUtils2.showShort("请选择海选节目");
            return true;
        } else if (TextUtils.isEmpty(program_name)) {
            ToastUtils2.showShort("请输入节目名称");
            return true;
        } else {
            return false;
        }

    }
}
