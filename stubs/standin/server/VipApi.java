// Stand-in for the VIP service behind the app's VIP module (which can't be had): the paths of VipApiService (visitor/password/WeChat/Alipay login, VIP page config and cards, an empty effective-VIP list, orders that stay unpaid, user info) in its envelope {code, data, message}.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;
import java.util.Map;

final class VipApi {

    private final State state;

    private VipApi(State state) {
        this.state = state;
    }

    static void register(StandInServer server) {
        VipApi api = new VipApi(server.state);
        server.route("/userInfo/user/visitorsDoLogin", api::visitorLogin);
        server.route("/userInfo/user/passwordLogin", api::passwordLogin);
        server.route("/userInfo/user/passwordLoginV2", api::passwordLogin);
        server.route("/userInfo/user/wxLogin", ex -> api.codeLogin(ex, true));
        server.route("/userInfo/user/aliLogin", ex -> api.codeLogin(ex, false));
        server.route("/userInfo/user/queryUserInfo", api::userInfo);
        server.route("/userInfo/user/logout", api::logout);
        server.route("/userInfo/user/signOut", api::signOut);
        server.route("/userInfo/user/getAliSignature", api::aliSignature);
        server.route("/basic/vip/getVipInfoListEffective", api::effectiveVipList);
        server.route("/basic/vip/getVipConfigV2", ex -> ok(ex, api.state.data.getAsJsonObject("vip").get("pageConfig")));
        server.route("/basic/vip/addPrivilege", api::addPrivilege);
        server.route("/basic/router/tradeAppPay", api::order);
        server.route("/basic/router/sdkCirclePaySign", api::order);
    }

    private static void ok(Exchange ex, Object data) throws IOException {
        ex.sendJson(200, Json.vip(200, data, "success"));
    }

    private static void fail(Exchange ex, int code, String message) throws IOException {
        ex.sendJson(200, Json.vip(code, null, message));
    }

    private String tokenName() {
        return state.data.getAsJsonObject("vip").get("tokenName").getAsString();
    }

    /** The VIP user the request's token header names, or null after answering 401. */
    private State.VipUser user(Exchange ex) throws IOException {
        String token = ex.header(tokenName());
        State.VipUser u;
        synchronized (state) {
            u = token == null ? null : state.vipByToken.get(token);
        }
        if (u == null) {
            fail(ex, 401, "未登录");
        }
        return u;
    }

    /** LoginInfoData {tokenName, tokenValue, isLogin, loginId}. */
    private void loggedIn(Exchange ex, State.VipUser u) throws IOException {
        ok(ex, Json.map("tokenName", tokenName(), "tokenValue", state.vipToken(u), "isLogin", true,
                "loginId", String.valueOf(u.userId)));
    }

    /** visitorsDoLogin {clientId, isVisitor}: the visitor of this client id, else a new one. */
    private void visitorLogin(Exchange ex) throws IOException {
        String clientId = ex.param("clientId");
        State.VipUser u = state.vipUser(clientId == null ? null : "client:" + clientId, true);
        synchronized (state) {
            u.clientId = clientId;
        }
        loggedIn(ex, u);
    }

    /** passwordLogin(V2) {account, password}: the accounts listed in server-data.json. */
    private void passwordLogin(Exchange ex) throws IOException {
        String account = ex.param("account", "");
        String password = ex.param("password", "");
        for (JsonElement e : state.data.getAsJsonObject("vip").getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("account").getAsString().equals(account)) {
                if (!a.get("password").getAsString().equals(password)) {
                    fail(ex, 400, "密码错误");
                    return;
                }
                State.VipUser u = state.vipUser("account:" + account, false);
                synchronized (state) {
                    u.account = account;
                    u.nickName = a.get("nickName").getAsString();
                    u.clientId = ex.param("clientId", u.clientId);
                }
                loggedIn(ex, u);
                return;
            }
        }
        fail(ex, 400, "账号不存在");
    }

    /** wxLogin / aliLogin {code}: the user bound to the code, else a new one bound to it. */
    private void codeLogin(Exchange ex, boolean wechat) throws IOException {
        String code = ex.param("code");
        if (code == null || code.isEmpty()) {
            fail(ex, 400, "code 不能为空");
            return;
        }
        State.VipUser u = state.vipUser((wechat ? "wx:" : "ali:") + code, false);
        synchronized (state) {
            if (wechat) {
                u.wxOpenId = code;
            } else {
                u.aliUserId = code;
            }
        }
        loggedIn(ex, u);
    }

    private void userInfo(Exchange ex) throws IOException {
        State.VipUser u = user(ex);
        if (u == null) {
            return;
        }
        synchronized (state) {
            ok(ex, Json.map("userId", u.userId, "clientId", u.clientId, "isVisitor", u.visitor, "gender", 0,
                    "dateOfBirth", null, "account", u.account, "nickName", u.nickName, "email", null,
                    "isEmailVerified", false, "avatar", "", "state", 1, "wxOpenId", u.wxOpenId,
                    "aliUserId", u.aliUserId, "aliOpenId", null, "createTime", u.createTime));
        }
    }

    /** signOut: ends this token. */
    private void signOut(Exchange ex) throws IOException {
        if (user(ex) == null) {
            return;
        }
        synchronized (state) {
            state.vipByToken.remove(ex.header(tokenName()));
        }
        ok(ex, true);
    }

    /** logout (account deletion): ends every token of the user and forgets it. */
    private void logout(Exchange ex) throws IOException {
        State.VipUser u = user(ex);
        if (u == null) {
            return;
        }
        synchronized (state) {
            state.vipByToken.values().removeIf(x -> x == u);
            state.vipByKey.values().removeIf(x -> x == u);
        }
        ok(ex, true);
    }

    /** The user's effective VIP list: empty, the user is never VIP (orders are never paid). */
    private void effectiveVipList(Exchange ex) throws IOException {
        if (user(ex) != null) {
            ok(ex, List.of());
        }
    }

    /** addPrivilege: counts a VIP privilege's use; a user who is not VIP has none to count. */
    private void addPrivilege(Exchange ex) throws IOException {
        if (user(ex) != null) {
            ex.sendJson(200, Json.vip(200, false, "当前用户不是会员"));
        }
    }

    private JsonObject card(long id) {
        for (JsonElement e : state.data.getAsJsonObject("vip").getAsJsonObject("pageConfig").getAsJsonArray("vipCardConfigVOList")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private State.Order newOrder(Exchange ex, State.VipUser u) throws IOException {
        long cardId;
        try {
            cardId = (long) Double.parseDouble(ex.param("cardId", "-1"));
        } catch (NumberFormatException e) {
            cardId = -1;
        }
        JsonObject card = card(cardId);
        if (card == null) {
            fail(ex, 400, "会员卡不存在");
            return null;
        }
        State.Order order = new State.Order(State.newId(), u.userId, cardId,
                card.get("vipCardActualPrice").getAsDouble(), ex.intParam("payType", 0));
        synchronized (state) {
            state.orders.put(order.outTradeNo, order);
        }
        return order;
    }

    /** tradeAppPay / sdkCirclePaySign {cardId, payType, ...}: a new order of the card's price; it stays unpaid. */
    private void order(Exchange ex) throws IOException {
        State.VipUser u = user(ex);
        State.Order order = u == null ? null : newOrder(ex, u);
        if (order == null) {
            return;
        }
        // Unlike the real service, which has to return a signed prepay order for the WeChat SDK to
        // start a payment, this one leaves partnerId, appId and sign empty and uses the order
        // number as the prepayId, so no payment can go through.
        Map<String, Object> wx = Json.map("nonceStr", State.newId(), "partnerId", "", "prepayId", order.outTradeNo,
                "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "", "appId", "");
        // The Alipay "sign" here is a bare query string of the order number and amount with no
        // signature, unlike the signed order string the Alipay SDK needs to open a payment.
        ok(ex, Json.map("uid", order.uid, "outTradeNo", order.outTradeNo, "sign", "out_trade_no=" + order.outTradeNo
                + "&total_amount=" + order.amount, "totalAmount", order.amount, "wxPayAppOrderResult", wx));
    }

    /** getAliSignature: the (unsigned) auth-info string the Alipay sign-in starts from, one target id per call. */
    private void aliSignature(Exchange ex) throws IOException {
        ok(ex, "apiname=com.alipay.account.auth&app_id=&method=alipay.open.auth.sdk.code.get&auth_type=AUTHACCOUNT"
                + "&scope=kuaijie&target_id=" + State.newId() + "&sign=");
    }
}
