/*
 * Robolectric tests of the order and service screens: order lists by tab with paging and retry,
 * cancelling with its confirm dialog and toasts, the web pay pages and the URLs and headers they
 * load, buying a service with a contract number, and the customer service list. Each test first
 * writes a session with logIn, using the server's token for the phone, then reaches the screen
 * either through the mine tab that mine starts or through an ARouter path. Rows are found with
 * row, which waits until the holder is bound, and order pages with page, by the "page" argument of
 * each OrderFragment. Paid states are set on the server with OrderRoutes.markPaid, and page
 * contents are read back over HTTP with fetch.
 */
package com.lormetra.smallart;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lormetra.smallart.bean.OrderBean;
import com.lormetra.smallart.constant.Constant;
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.host.Host;
import com.lormetra.smallart.server.BackendServer;
import com.lormetra.smallart.server.OrderRoutes;
import com.lormetra.smallart.ui.activity.mine.service.MyServiceActivity;
import com.lormetra.smallart.ui.activity.mine.service.MyServiceDetailsActivity;
import com.lormetra.smallart.ui.activity.mine.serviceSelect.ContractActivity;
import com.lormetra.smallart.ui.activity.mine.serviceSelect.ServiceSelectActivity;
import com.lormetra.smallart.ui.activity.order.OrderActivity;
import com.lormetra.smallart.ui.activity.order.OrderDetailsActivity;
import com.lormetra.smallart.ui.activity.splash.SplashActivity;
import com.lormetra.smallart.ui.activity.web.WebPayActivity;
import com.lormetra.smallart.ui.activity.web.WebPayActivity2;
import com.lormetra.smallart.ui.fragment.mine.MineFragment;
import com.lormetra.smallart.ui.fragment.order.OrderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * Reassigned in setUp before each test; logIn reads it for the session token, and failNext and
     * markPaid change its behaviour for one test.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = Host.server();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void institutionOrdersByTabWithPagingAndARowOpensItsDetails() {
        logIn("13800000002", 2, "ORGANIZATION");
        // The "more" link of the mine tab's order card opens the order screen.
        Host.tap(mine().getView().findViewById(R.id.tv_more));
        OrderActivity activity = Host.follow();
        // Page 0 is the tab of all orders; its first page holds 10 rows.
        OrderFragment all = page(activity, 0);
        Host.waitFor(() -> all.mAdapter.getData().size() == 10);
        assertEquals("DD20240012", all.mAdapter.getData().get(0).getOrder_number());
        RecyclerView rv = all.getView().findViewById(R.id.rv);
        // the next page fails on a weak network; a tap on the footer asks for that page again
        server.failNext("orderList");
        rv.scrollToPosition(all.mAdapter.getItemCount() - 1);
        SearchTest.retry(rv);
        Host.waitFor(() -> all.mAdapter.getData().size() == 13);
        // the oldest order has failed: its row, bound to a recycled view, offers neither pay nor cancel
        rv.scrollToPosition(12);
        View failed = row(rv, 12);
        assertEquals("已失效", Host.text(failed, R.id.cb_state));
        assertEquals(View.GONE, failed.findViewById(R.id.tv_pay).getVisibility());
        assertEquals(View.GONE, failed.findViewById(R.id.tv_cancel_order).getVisibility());

        ((ViewPager) activity.findViewById(R.id.vp)).setCurrentItem(1); // a swipe to the next tab
        Host.settle(activity.findViewById(R.id.vp));
        OrderFragment paying = page(activity, 1);
        // The second tab loads only the 5 orders in the Paying state.
        Host.waitFor(() -> paying.mAdapter.getData().size() == 5);
        for (OrderBean bean : paying.mAdapter.getData()) {
            assertEquals("Paying", bean.getOrder_state());
        }

        // The cl area of a row opens its details screen.
        Host.tap(row(paying.getView().findViewById(R.id.rv), 0).findViewById(R.id.cl));
        OrderDetailsActivity details = Host.follow();
        View screen = details.getWindow().getDecorView();
        // The details load after the screen opens, so the test waits until the name is filled in.
        Host.waitFor(() -> Host.text(screen, R.id.tv_name).length() > 0);
        assertEquals("订单编号：DD20240011", Host.text(screen, R.id.tv_order_number));
        assertEquals("待付款", Host.text(screen, R.id.tv_state));
        // The list object is kept to compare by identity: going back makes the tab load again, and
        // the adapter then holds a different list.
        java.util.List<OrderBean> shown = paying.mAdapter.getData();
        Host.tap(screen.findViewById(R.id.iv_back));
        Host.waitFor(() -> paying.mAdapter.getData() != shown);
    }

    @Test
    public void cancellingASignUpAsksFirstThenTheListAndItsToastFollowAndCheckedRowsAreTotalled() {
        // A plain user with id 7; signUps opens this user's two sign-ups.
        logIn("13800000007", 7, "USER");
        OrderFragment all = signUps();
        RecyclerView rv = all.getView().findViewById(R.id.rv);
        View paying = row(rv, 1);
        assertEquals("待付款", Host.text(paying, R.id.cb_state));

        // Ticking rows 0 and 1 totals 199.0; unticking row 1 leaves 0.0, so row 0 adds 0 and the
        // paying row adds 199.0.
        Host.tap(row(rv, 0).findViewById(R.id.ll_check));
        Host.tap(paying.findViewById(R.id.ll_check));
        assertEquals(all.getString(R.string.price_all, "199.0"), Host.text(all.getView(), R.id.tv_all_price));
        Host.tap(paying.findViewById(R.id.ll_check));
        assertEquals(all.getString(R.string.price_all, "0.0"), Host.text(all.getView(), R.id.tv_all_price));

        Host.tap(paying.findViewById(R.id.tv_cancel_order));
        // Cancel first asks in a dialog tagged "data"; only its confirm button cancels.
        DialogFragment dialog = (DialogFragment) all.getChildFragmentManager().findFragmentByTag("data");
        Host.tap(dialog.getView().findViewById(R.id.tv_sure));
        // The order's state becomes Cancel in the adapter, the toast confirms it, and the row's
        // state text changes to cancelled.
        Host.waitFor(() -> "Cancel".equals(all.mAdapter.getData().get(1).getOrder_state()));
        assertEquals("您已成功取消订单", Host.toast());
        assertEquals("已取消", Host.text(row(rv, 1), R.id.cb_state));
    }

    @Test
    public void payingAnOrderLeavesItUnpaidUntilTheBillingSideSaysPaid() throws Exception {
        logIn("13800000002", 2, "ORGANIZATION");
        // The pay link of the order card opens the same order screen at the all tab.
        Host.tap(mine().getView().findViewById(R.id.tv_obligation));
        OrderActivity activity = Host.follow();
        OrderFragment all = page(activity, 0);
        Host.waitFor(() -> all.mAdapter.getData().size() == 10);
        RecyclerView rv = all.getView().findViewById(R.id.rv);

        // Alipay: the backend's page for this order, which takes no money
        Host.tap(row(rv, 1).findViewById(R.id.tv_pay));
        ContractActivity contract = Host.follow();
        Host.tap(contract.findViewById(R.id.cb_zfb));
        Host.tap(contract.findViewById(R.id.tv_pay));
        assertTrue(contract.isFinishing());
        WebPayActivity web = Host.follow();
        // The web page is loaded from the backend with the order number and the stored token in
        // the query.
        String url = shadowOf(webView(web)).getLastLoadedUrl();
        assertEquals(Constant.BASE_URL + "/user/order/aliPay?order_number=DD20240011&token="
                + UserInfoManager.getInstance().getToken(), url);
        // The page still says unpaid, and going back reloads the list with the order still waiting
        // for payment.
        assertTrue(fetch(url).contains("未支付"));
        java.util.List<OrderBean> shown = all.mAdapter.getData();
        Host.tap(web.findViewById(R.id.iv_back));
        Host.waitFor(() -> all.mAdapter.getData() != shown);
        assertEquals("待付款", Host.text(row(rv, 1), R.id.cb_state));

        // WeChat: wxPay gives the page, loaded with the Referer that H5 payment wants
        Host.tap(row(rv, 1).findViewById(R.id.tv_pay));
        ContractActivity wx = Host.follow();
        Host.tap(wx.findViewById(R.id.cb_wx));
        Host.tap(wx.findViewById(R.id.tv_pay));
        // With the wx box ticked the screen finishes only after the wxPay call answers, so the
        // test waits for it.
        Host.waitFor(wx::isFinishing);
        WebPayActivity web2 = Host.follow();
        url = shadowOf(webView(web2)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/user/order/wxPayPage?order_number=DD20240011"));
        // The page is loaded with an extra Referer header, which the web view records.
        assertEquals("http://referer.example", shadowOf(webView(web2)).getLastAdditionalHttpHeaders().get("Referer"));
        assertTrue(fetch(url).contains("未支付"));

        // markPaid returns true when the server found the order and set it paid; going back then
        // reloads the list, where the row shows complete.
        assertTrue(OrderRoutes.markPaid(server, "DD20240011"));
        Host.tap(web2.findViewById(R.id.iv_back));
        Host.waitFor(() -> "Success".equals(all.mAdapter.getData().get(1).getOrder_state()));
        assertEquals("已完成", Host.text(row(rv, 1), R.id.cb_state));
    }

    @Test
    public void buyingAServiceNeedsItsContractNumberThenPaysTheNewOrder() {
        logIn("13800000002", 2, "ORGANIZATION");
        ServiceSelectActivity select = services();
        // card also swipes to the card's page before returning its check box.
        Host.tap(card(select, "线上推广套餐"));
        Host.tap(select.findViewById(R.id.tv_next));
        ContractActivity contract = Host.follow();
        // The contract screen's pay hint shows the chosen service's price, 299.0.
        assertEquals(contract.getString(R.string.pay_hint, "299.0"), Host.text(contract.getWindow().getDecorView(), R.id.tv_pay_money));

        Host.tap(contract.findViewById(R.id.cb_zfb));
        ((EditText) contract.findViewById(R.id.et)).setText("HT99999999");
        // An unknown contract number is refused with a toast, and the screen stays open.
        Host.tap(contract.findViewById(R.id.tv_pay));
        Host.waitFor(() -> "合同编号不存在，请核对后重新输入".equals(Host.toast()));
        assertFalse(contract.isFinishing());

        ((EditText) contract.findViewById(R.id.et)).setText("HT20240001");
        Host.tap(contract.findViewById(R.id.tv_pay));
        // A known number is accepted; the new order takes the contract number as its order number,
        // as the pay URL shows.
        Host.waitFor(contract::isFinishing);
        WebPayActivity web = Host.follow();
        assertTrue(shadowOf(webView(web)).getLastLoadedUrl().contains("/user/order/aliPay?order_number=HT20240001&token="));

        // not from a list: back opens the orders, where the new order waits for payment
        Host.tap(web.findViewById(R.id.iv_back));
        OrderActivity activity = Host.follow();
        OrderFragment all = page(activity, 0);
        Host.waitFor(() -> all.mAdapter.getData().size() > 0);
        OrderBean bean = all.mAdapter.getData().get(0);
        assertEquals("HT20240001", bean.getOrder_number());
        assertEquals("线上推广套餐", bean.getOrder_name());
        assertEquals("Paying", bean.getOrder_state());
        assertEquals(299.0, bean.getOrder_amount(), 0.001);
    }

    @Test
    public void customerServiceListPagesAndARowShowsItsAnswer() {
        logIn("13800000007", 7, "USER");
        MineFragment mine = mine();
        // Grid position 4 of the plain user's grid opens the customer service list.
        Host.tap(row(mine.getView().findViewById(R.id.rv_service), 4));
        MyServiceActivity service = Host.follow();
        Host.waitFor(() -> service.mAdapter.getData().size() == 10);
        RecyclerView rv = service.findViewById(R.id.rv);
        // Showing the last row asks for the next page with no failure set, so 10 grows to 12
        // without a retry.
        rv.scrollToPosition(service.mAdapter.getItemCount() - 1);
        Host.waitFor(() -> service.mAdapter.getData().size() == 12);

        rv.scrollToPosition(0);
        View second = row(rv, 1);
        // Rows are numbered from 1, so row position 1 shows 2; tapping it opens that question's
        // answer.
        assertEquals("2", Host.text(second, R.id.tv_num));
        Host.tap(second);
        MyServiceDetailsActivity details = Host.follow();
        View screen = details.getWindow().getDecorView();
        assertEquals("已支付的报名取消后如何退款？", Host.text(screen, R.id.tv_title));
        assertTrue(Host.text(screen, R.id.tv_content).startsWith("取消后请联系客服电话"));
    }

    @Test
    public void webPayActivity2ByItsRouteLoadsItsPageWithTheReferer() {
        logIn("13800000002", 2, "ORGANIZATION");
        String url = Constant.BASE_URL + "/user/order/wxPayPage?order_number=DD20240001";
        // The route path, with url and title extras, opens the second web pay screen straight
        // away, not from a list.
        ARouter.getInstance().build("/home/WebPayActivity2").withString("url", url).withString("title", "付款").navigation();
        WebPayActivity2 web = Host.follow();
        WebView view = web.findViewById(R.id.web);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        assertEquals("http://referer.example", shadowOf(view).getLastAdditionalHttpHeaders().get("Referer"));
        Host.tap(web.findViewById(R.id.iv_back));
        // Going back opens the order screen, shown by its page title.
        OrderActivity orders = Host.follow();
        assertEquals("我的订单", Host.text(orders.getWindow().getDecorView(), R.id.tv_page_title));
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void cancellingAPaidSignUpWithAFeePointsToCustomerService() {
        logIn("13800000007", 7, "USER");
        // The sign-up is marked paid on the server before the list loads, so the list already
        // shows it paid.
        assertTrue(OrderRoutes.markPaid(server, "BM20240001"));
        OrderFragment all = signUps();
        RecyclerView rv = all.getView().findViewById(R.id.rv);

        // a paid sign-up with a fee, cancelled from its details: the list follows
        Host.tap(row(rv, 1).findViewById(R.id.cl));
        OrderDetailsActivity details = Host.follow();
        View screen = details.getWindow().getDecorView();
        Host.waitFor(() -> "已完成".equals(Host.text(screen, R.id.tv_state)));
        // The details screen also offers cancel through the "data" dialog; after cancelling it
        // shows cancelled and hides the button.
        Host.tap(screen.findViewById(R.id.tv_cancel_order));
        DialogFragment dialog = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("data");
        Host.tap(dialog.getView().findViewById(R.id.tv_sure));
        Host.waitFor(() -> "已取消".equals(Host.text(screen, R.id.tv_state)));
        // A paid sign-up with a fee gets the longer toast that points to customer service for the
        // refund.
        assertEquals("您已成功取消报名，点击‘我的客服’，查看退款方式", Host.toast());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_cancel_order).getVisibility());
        // The list, still open behind the details screen, must also show the order as Cancel.
        Host.waitFor(() -> "Cancel".equals(all.mAdapter.getData().get(1).getOrder_state()));

        // a free one, from the list
        Host.tap(row(rv, 0).findViewById(R.id.tv_cancel_order));
        Host.tap(((DialogFragment) all.getChildFragmentManager().findFragmentByTag("data")).getView().findViewById(R.id.tv_sure));
        Host.waitFor(() -> "Cancel".equals(all.mAdapter.getData().get(0).getOrder_state()));
        assertEquals("您已成功取消报名", Host.toast());
    }

    @Test
    public void servicePurchaseRefusesABoughtServiceNoChoiceAndNoPayMethod() {
        logIn("13800000002", 2, "ORGANIZATION");
        // the services failed to load: Next finds no choice
        server.failNext("loadServiceSelect");
        ARouter.getInstance().build("/mine/ServiceSelectActivity").navigation();
        ServiceSelectActivity unloaded = Host.follow();
        Host.waitFor(() -> Host.toast() != null);
        Host.tap(unloaded.findViewById(R.id.tv_next));
        assertEquals("请选择一项服务", Host.toast());
        unloaded.finish();

        ServiceSelectActivity select = services();
        // With the services loaded but none ticked, Next gives the same toast and starts no
        // activity.
        Host.tap(select.findViewById(R.id.tv_next));
        assertEquals("请选择一项服务", Host.toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // the institution already has an order of this service
        Host.tap(card(select, "春季舞蹈集训课程"));
        Host.tap(select.findViewById(R.id.tv_next));
        // For a service the institution already has an order of, the contract screen opens, shows
        // the duplicate-purchase toast and finishes itself.
        ContractActivity bought = Host.follow();
        assertEquals("该服务您已选择购买，请前往我的订单进行查看，请勿重复购买", Host.toast());
        Host.waitFor(bought::isFinishing);

        // Tapping the bought card again unticks it before another service is ticked.
        Host.tap(card(select, "春季舞蹈集训课程"));
        Host.tap(card(select, "机构入驻基础服务"));
        Host.tap(select.findViewById(R.id.tv_next));
        ContractActivity contract = Host.follow();
        // Without a pay method ticked, pay is refused and the screen stays open.
        Host.tap(contract.findViewById(R.id.tv_pay));
        assertEquals("请选择支付方式", Host.toast());
        assertFalse(contract.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** Stores what a login stores (LoginPresenter), with a live session of the stand-in. */
    private void logIn(String phone, int userId, String role) {
        // The token comes from the server for this phone, while the id and role are passed by the
        // caller and must match that user.
        UserInfoManager.getInstance().setToken(server.tokenOf(phone));
        UserInfoManager.getInstance().setUser_id(userId);
        UserInfoManager.getInstance().setUser_role(role);
        UserInfoManager.getInstance().setUser(role.equals("USER"));
        UserInfoManager.getInstance().setLogin(true);
        // The static flag is set next to the stored one, so code that reads either sees the same
        // role.
        UserInfoManager.isUser2 = role.equals("USER");
    }

    /** Starts the app and opens the mine tab. */
    private MineFragment mine() {
        // The first-run notice is marked as seen, so the splash goes on to the main activity.
        UserInfoManager.getInstance().setIsFirstHint(false); // agreed to the first-run notice on an earlier start
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = Host.follow();
        Host.tap(main.findViewById(R.id.tv_tab_mine));
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag("main_fragment_3");
        // Waits until the service grid has entries, so callers can tap its rows.
        Host.waitFor(() -> mine.myAdapter.getData().size() > 0);
        return mine;
    }

    /** A user's sign-ups, from the mine grid: 我的订单. */
    private OrderFragment signUps() {
        // Position 7 of the plain user's grid is the order entry; this user has 2 sign-ups.
        Host.tap(row(mine().getView().findViewById(R.id.rv_service), 7));
        OrderActivity activity = Host.follow();
        OrderFragment all = page(activity, 0);
        Host.waitFor(() -> all.mAdapter.getData().size() == 2);
        return all;
    }

    private ServiceSelectActivity services() {
        ARouter.getInstance().build("/mine/ServiceSelectActivity").navigation();
        ServiceSelectActivity select = Host.follow();
        ViewPager vp = select.findViewById(R.id.vp);
        // Services are ready once the pager's adapter holds 5 pages.
        Host.waitFor(() -> vp.getAdapter() != null && vp.getAdapter().getCount() == 5);
        return select;
    }

    /** The check box of the service card with this title. */
    private static CheckBox card(ServiceSelectActivity select, String title) {
        ViewPager vp = select.findViewById(R.id.vp);
        // The pager's children are searched for the card whose tv_title check box carries the
        // title; no match fails the test.
        for (int i = 0; i < vp.getChildCount(); i++) {
            CheckBox cb = vp.getChildAt(i).findViewById(R.id.tv_title);
            if (cb.getText().toString().equals(title)) {
                // a swipe to the page that holds this card
                vp.setCurrentItem(Math.round(vp.getChildAt(i).getLeft() / (float) (vp.getWidth() + vp.getPageMargin())));
                Host.settle(vp);
                return cb;
            }
        }
        throw new AssertionError("no card " + title);
    }

    private static View row(RecyclerView rv, int position) {
        // Waits until the row is laid out, since an unbound row has no holder and the lookup
        // returns null.
        Host.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static OrderFragment page(OrderActivity activity, int position) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Each OrderFragment carries its tab index as the int argument "page"; no match fails
            // the test.
            if (f instanceof OrderFragment && f.getArguments().getInt("page") == position) {
                return (OrderFragment) f;
            }
        }
        throw new AssertionError("no page " + position);
    }

    private static WebView webView(WebPayActivity web) {
        // The web view is the first child of the webContent frame, not a view in the layout with
        // its own id.
        return (WebView) ((FrameLayout) web.findViewById(R.id.webContent)).getChildAt(0);
    }

    private static String fetch(String url) throws Exception {
        // Opens the URL directly, so the page's text can be checked outside the web view.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
