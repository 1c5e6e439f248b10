/*
 * Holds the result of an action: a success flag, a message, two upload URLs and a token. Each
 * value has one getter and one setter, and nothing is validated.
 */
package com.lormetra.smallart.bean;

public class ActionBean {

    /**
     * This is a primitive boolean, so an instance whose flag was never set reads as false.
     */
    private boolean success;
    private String message;
    private String frmUploadURL;
    private String token;
    private String uploadURL;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFrmUploadURL() {
        return frmUploadURL;
    }

    public void setFrmUploadURL(String frmUploadURL) {
        this.frmUploadURL = frmUploadURL;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUploadURL() {
        return uploadURL;
    }

    public void setUploadURL(String uploadURL) {
        this.uploadURL = uploadURL;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
