// Part of the backend stand-in (see BackendServer): the paths of money: the ledger, gold, integral, VIP, wallet, cards, withdrawals, gifts, sign-in, orders.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MoneyApi {
    private MoneyApi() {
    }

    /** A bound card. */
    public static final class Card {
        public String id;
        public String name;
        public String bank_name;
        public String bank_no;
        public String sub_bank;
    }

    /** A withdrawal, pending until the money is sent. */
    public static final class Withdrawal {
        public String card_id;
        public String money;
        public String status;
    }

    /** An order: unpaid until the billing service (a test's own call here) marks it paid. */
    public static final class Order {
        public String order_no;
        public String goods_id;
        public String pay_type;
        public String url;
        public transient String userId;
        public boolean paid;
    }

    /** A recharge gift: type 1 holds gold coins, any other type VIP days. */
    public static final class Gift {
        public String code;
        public int type;
        public int coin_or_vip;
        public boolean opened;
    }

    /** An exchange of integral or gold for goods. */
    public static final class Exchange {
        public String title;
        public int num;
        public int integral;
        public int gold;
        public String time;
    }

    /** One user's money. */
    public static final class Ledger {
        public BigDecimal balance;
        public int gold;
        public int integral;
        public int vipDays;
        public final List<Card> cards = new ArrayList<>();
        public final List<Withdrawal> withdrawals = new ArrayList<>();
        public final List<Order> orders = new ArrayList<>();
        public final List<Gift> gifts = new ArrayList<>();
        public final List<Exchange> exchanges = new ArrayList<>();
        public final List<String> signedDays = new ArrayList<>();
        public BigDecimal gameWallet;
        /** Rebate dates (yyyy-MM-dd) already paid into the game wallet. */
        public final List<String> rebatesPaid = new ArrayList<>();
    }

    /** A day's rebate on one game: a share (rate, in percent) of the bets. */
    public static final class Rebate {
        public String game;
        public String bet;
        public String rate;
        public String amount;
    }

    /** Orders by number, and the statistics events the app reported. */
    public static final Map<String, Order> orders = new ConcurrentHashMap<>();
    public static final List<String> reports = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The integral shop's stock left, by goods id, made from the seed on first use. */
    public static final Map<String, Integer> stock = new ConcurrentHashMap<>();
    private static int nextOrder = 1;

    /** Each user's ledger, by user id, made from the seed on first use. */
    public static final Map<String, Ledger> ledgers = new ConcurrentHashMap<>();
    private static int nextCardId = 1;

    public static Ledger ledger(BackendServer backend, BackendServer.User user) {
        return ledgers.computeIfAbsent(user.userId, id -> {
            Ledger ledger = new Ledger();
            ledger.balance = new BigDecimal(money(backend).get("balance").getAsString());
            ledger.gold = money(backend).get("gold").getAsInt();
            ledger.integral = money(backend).get("integral").getAsInt();
            ledger.gameWallet = new BigDecimal(money(backend).get("game_wallet").getAsString());
            return ledger;
        });
    }

    private static JsonObject money(BackendServer backend) {
        return backend.seed.getAsJsonObject("money");
    }

    private static Ledger mine(BackendServer backend, BackendServer.Request request) {
        if (request.user == null) throw new BackendServer.Refusal(401, "请先登录");
        return ledger(backend, request.user);
    }

    private static JsonObject find(JsonArray items, String id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) return item.getAsJsonObject();
        }
        return null;
    }

    /**
     * The billing service's word that the order is paid (only a test calls this): the goods are
     * credited to the buyer's ledger, with the recharge gift the goods carry.
     */
    public static synchronized void markPaid(BackendServer backend, String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null || order.paid) return;
        order.paid = true;
        JsonObject goods = find(money(backend).getAsJsonArray("goods"), order.goods_id);
        Ledger ledger = ledger(backend, backend.usersById.get(order.userId));
        synchronized (ledger) {
            ledger.gold += goods.has("gold") ? goods.get("gold").getAsInt() : 0;
            ledger.vipDays += goods.has("vip_days") ? goods.get("vip_days").getAsInt() : 0;
            if (goods.has("gift")) {
                Gift gift = new Gift();
                gift.code = BackendServer.md5(orderNo + order.userId).substring(0, 8).toUpperCase();
                gift.type = goods.getAsJsonObject("gift").get("type").getAsInt();
                gift.coin_or_vip = goods.getAsJsonObject("gift").get("coin_or_vip").getAsInt();
                ledger.gifts.add(gift);
            }
        }
    }

    private static List<String> banks(BackendServer backend) {
        List<String> banks = new ArrayList<>();
        for (JsonElement bank : money(backend).getAsJsonArray("banks")) banks.add(bank.getAsString());
        return banks;
    }

    static void register(BackendServer backend) {
        backend.handle("/api/app/withdraw_info", request -> {
            JsonObject seed = money(backend);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("min_money", seed.get("min_withdraw").getAsString());
            info.put("fee", seed.get("fee").getAsString());
            info.put("tips", seed.get("tips").getAsString());
            info.put("types", seed.getAsJsonArray("withdraw_types"));
            return info;
        });
        backend.handle("/api/app/bank_list", request -> banks(backend));
        backend.handle("/api/app/bind_bank_cards", request -> mine(backend, request).cards);
        backend.handle("/api/app/add_bank_card", request -> {
            Ledger ledger = mine(backend, request);
            String bankNo = request.get("bank_no");
            if (request.get("name").isEmpty()) throw new BackendServer.Refusal(400, "请输入持卡人姓名");
            if (!bankNo.matches("\\d{11,}")) throw new BackendServer.Refusal(400, "请输入正确的银行卡号");
            if (!banks(backend).contains(request.get("bank_name"))) throw new BackendServer.Refusal(400, "请选择银行");
            if (request.get("sub_bank").isEmpty()) throw new BackendServer.Refusal(400, "请输入开户支行");
            synchronized (ledger) {
                for (Card card : ledger.cards) {
                    if (card.bank_no.equals(bankNo)) throw new BackendServer.Refusal(400, "该银行卡已绑定");
                }
                Card card = new Card();
                card.id = String.valueOf(nextCardId++);
                card.name = request.get("name");
                card.bank_no = bankNo;
                card.bank_name = request.get("bank_name");
                card.sub_bank = request.get("sub_bank");
                ledger.cards.add(card);
                return card;
            }
        });
        backend.handle("/api/app/unbind_bank_card", request -> {
            Ledger ledger = mine(backend, request);
            synchronized (ledger) {
                if (!ledger.cards.removeIf(card -> card.id.equals(request.get("id")))) {
                    throw new BackendServer.Refusal(400, "银行卡不存在");
                }
                return ledger.cards;
            }
        });
        backend.handle("/api/app/account_info", request -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("balance", mine(backend, request).balance.setScale(2, RoundingMode.DOWN).toPlainString());
            return info;
        });
        backend.handle("/api/app/withdraw", request -> {
            Ledger ledger = mine(backend, request);
            synchronized (ledger) {
                boolean bound = false;
                for (Card card : ledger.cards) bound |= card.id.equals(request.get("card_id"));
                if (!bound) throw new BackendServer.Refusal(400, "请先绑定银行卡");
                BigDecimal money;
                try {
                    money = new BigDecimal(request.get("money"));
                } catch (NumberFormatException e) {
                    throw new BackendServer.Refusal(400, "请输入正确的金额");
                }
                if (money.signum() <= 0) throw new BackendServer.Refusal(400, "请输入正确的金额");
                if (money.compareTo(new BigDecimal(money(backend).get("min_withdraw").getAsString())) < 0) {
                    throw new BackendServer.Refusal(400, "低于最低提现金额");
                }
                if (money.compareTo(ledger.balance) > 0) throw new BackendServer.Refusal(400, "余额不足");
                ledger.balance = ledger.balance.subtract(money);
                Withdrawal withdrawal = new Withdrawal();
                withdrawal.card_id = request.get("card_id");
                withdrawal.money = money.setScale(2, RoundingMode.DOWN).toPlainString();
                withdrawal.status = "pending";
                ledger.withdrawals.add(withdrawal);
                return withdrawal;
            }
        });
    
        registerGames(backend);
        backend.handle("/api/app/create_order", request -> {
            Ledger ledger = mine(backend, request);
            if (find(money(backend).getAsJsonArray("goods"), request.get("goods_id")) == null) {
                throw new BackendServer.Refusal(400, "商品不存在");
            }
            boolean known = false;
            for (JsonElement type : money(backend).getAsJsonArray("pay_types")) known |= type.getAsString().equals(request.get("pay_type"));
            if (!known) throw new BackendServer.Refusal(400, "未查询到对应支付方式！！！");
            Order order = new Order();
            synchronized (MoneyApi.class) {
                order.order_no = "P" + (100000 + nextOrder++);
            }
            order.goods_id = request.get("goods_id");
            order.pay_type = request.get("pay_type");
            order.userId = request.user.userId;
            order.url = backend.url() + "pay/" + order.order_no;
            orders.put(order.order_no, order);
            synchronized (ledger) {
                ledger.orders.add(order);
            }
            return order;
        });
        backend.handle("/api/app/rechargeRecords", request -> {
            Ledger ledger = mine(backend, request);
            java.util.Map<String, Object> reply = new java.util.LinkedHashMap<>();
            synchronized (ledger) {
                reply.put("list", new ArrayList<>(ledger.orders));
            }
            return reply;
        });
        BackendServer.Handler dialogReport = backend.handler("/api/app/report");
        backend.handle("/api/app/report", request -> {
            reports.add(request.get("data"));
            // the comment screens' reports are kept by DialogApi too
            if (dialogReport != null) dialogReport.handle(request);
            return null;
        });
        backend.handle("/api/app/pay_types", request -> {
            List<Map<String, Object>> types = new ArrayList<>();
            for (JsonElement type : money(backend).getAsJsonArray("pay_types")) {
                Map<String, Object> row = one("code", type.getAsString());
                row.put("name", "alipay".equals(type.getAsString()) ? "支付宝" : "wechat".equals(type.getAsString()) ? "微信" : type.getAsString());
                types.add(row);
            }
            return types;
        });
        backend.handle("/api/app/recharge_gifts", request -> mine(backend, request).gifts);
        backend.handle("/api/app/my_vip", request -> {
            int days = mine(backend, request).vipDays;
            return one("info", days > 0 ? "VIP剩余" + days + "天" : "您还不是VIP会员");
        });
        backend.handle("/api/app/gift_list", request -> {
            List<JsonObject> tiers = new ArrayList<>();
            for (JsonElement goods : money(backend).getAsJsonArray("goods")) {
                if (goods.getAsJsonObject().has("gift")) tiers.add(goods.getAsJsonObject());
            }
            return tiers;
        });
        backend.handle("/api/app/open_recharge_gift", request -> {
            Ledger ledger = mine(backend, request);
            synchronized (ledger) {
                for (Gift gift : ledger.gifts) {
                    if (!gift.code.equals(request.get("code"))) continue;
                    if (gift.opened) throw new BackendServer.Refusal(400, "红包已领取");
                    gift.opened = true;
                    if (gift.type == 1) ledger.gold += gift.coin_or_vip;
                    else ledger.vipDays += gift.coin_or_vip;
                    return gift;
                }
            }
            throw new BackendServer.Refusal(400, "红包不存在");
        });
        backend.handle("/api/app/sign_in", request -> {
            Ledger ledger = mine(backend, request);
            String today = java.time.LocalDate.now().toString();
            synchronized (ledger) {
                if (ledger.signedDays.contains(today)) throw new BackendServer.Refusal(400, "今日已签到");
                ledger.signedDays.add(today);
                ledger.integral += money(backend).get("sign_in_integral").getAsInt();
                Map<String, Object> signIn = new LinkedHashMap<>();
                signIn.put("days", ledger.signedDays.size());
                signIn.put("integral", ledger.integral);
                return signIn;
            }
        });
        backend.handle("/api/app/integral_goods", request -> {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement item : money(backend).getAsJsonArray("integral_goods")) {
                JsonObject copy = item.getAsJsonObject().deepCopy();
                copy.addProperty("inventory_num", stockOf(copy));
                goods.add(copy);
            }
            return goods;
        });
        backend.handle("/api/app/integral_redeem", request -> {
            Ledger ledger = mine(backend, request);
            JsonObject goods = find(money(backend).getAsJsonArray("integral_goods"), request.get("id"));
            if (goods == null) throw new BackendServer.Refusal(400, "商品不存在");
            int num;
            try {
                num = Integer.parseInt(request.get("num"));
            } catch (NumberFormatException e) {
                throw new BackendServer.Refusal(400, "请输入兑换数量");
            }
            if (num <= 0) throw new BackendServer.Refusal(400, "请输入兑换数量");
            int changeType = goods.get("change_type").getAsInt();
            long integral = changeType == 2 ? 0 : (long) num * goods.get("integral").getAsInt();
            long gold = changeType == 2 || changeType == 3 ? (long) num * goods.get("gold").getAsInt() : 0;
            synchronized (MoneyApi.class) {
                synchronized (ledger) {
                    if (num > stockOf(goods)) throw new BackendServer.Refusal(400, "库存不足");
                    if (integral > ledger.integral) throw new BackendServer.Refusal(400, "积分不足");
                    if (gold > ledger.gold) throw new BackendServer.Refusal(400, "金币不足");
                    stock.put(goods.get("id").getAsString(), stockOf(goods) - num);
                    ledger.integral -= (int) integral;
                    ledger.gold -= (int) gold;
                    Exchange exchange = new Exchange();
                    exchange.title = goods.get("title").getAsString();
                    exchange.num = num;
                    exchange.integral = (int) integral;
                    exchange.gold = (int) gold;
                    exchange.time = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
                    ledger.exchanges.add(0, exchange);
                    return exchange;
                }
            }
        });
        backend.handle("/api/app/exchange_list", request -> {
            Ledger ledger = mine(backend, request);
            int page = Math.max(1, Integer.parseInt(request.get("page")));
            int size = Integer.parseInt(request.get("page_size"));
            synchronized (ledger) {
                int from = Math.min((page - 1) * size, ledger.exchanges.size());
                Map<String, Object> list = new LinkedHashMap<>();
                list.put("list", new ArrayList<>(ledger.exchanges.subList(from, Math.min(from + size, ledger.exchanges.size()))));
                return list;
            }
        });
    }

    /** The rebates of the date: each seeded rebate falls days_ago days before today. */
    private static List<Rebate> rebates(BackendServer backend, String date) {
        List<Rebate> list = new ArrayList<>();
        for (JsonElement item : money(backend).getAsJsonArray("rebates")) {
            JsonObject seed = item.getAsJsonObject();
            if (!java.time.LocalDate.now().minusDays(seed.get("days_ago").getAsInt()).toString().equals(date)) continue;
            Rebate rebate = new Rebate();
            rebate.game = seed.get("game").getAsString();
            rebate.bet = seed.get("bet").getAsString();
            rebate.rate = seed.get("rate").getAsString();
            rebate.amount = new BigDecimal(rebate.bet).multiply(new BigDecimal(rebate.rate))
                    .divide(new BigDecimal(100), 2, RoundingMode.DOWN).toPlainString();
            list.add(rebate);
        }
        return list;
    }

    private static BigDecimal sum(List<Rebate> rebates) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (Rebate rebate : rebates) sum = sum.add(new BigDecimal(rebate.amount));
        return sum;
    }

    private static Map<String, Object> one(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    /** The games' paths and the welfare (daily rebate) paths. */
    static void registerGames(BackendServer backend) {
        backend.handle("/api/v2/game/wallet", request ->
                one("availableMoney", mine(backend, request).gameWallet.setScale(2, RoundingMode.DOWN).toPlainString()));
        backend.handle("/api/v2/game/userConfig", request -> {
            mine(backend, request);
            String type = request.get("type");
            if (!java.util.Arrays.asList("myDeposit", "withDraw", "bet", "privilege", "record").contains(type)) {
                throw new BackendServer.Refusal(400, "参数错误");
            }
            return one("url", backend.url() + "game/" + type + "?uid=" + request.user.userId);
        });
        backend.handle("/api/v2/game/list", request -> money(backend).getAsJsonArray("games"));
        backend.handle("/api/v2/game/ads", request -> {
            List<Map<String, Object>> ads = new ArrayList<>();
            for (JsonElement game : money(backend).getAsJsonArray("games")) {
                ads.add(one("url", backend.url() + "game/ad/" + game.getAsJsonObject().get("id").getAsString()));
            }
            return ads;
        });
        backend.handle("/api/v2/game/gameUrl", request -> {
            mine(backend, request);
            if (find(money(backend).getAsJsonArray("games"), request.get("game_id")) == null) {
                throw new BackendServer.Refusal(400, "游戏不存在");
            }
            return one("url", backend.url() + "game/play/" + request.get("game_id") + "?token="
                    + BackendServer.md5(request.user.userId + request.user.token));
        });
        backend.handle("/api/app/turntable", request -> {
            Map<String, Object> turntable = one("open_turntable", money(backend).get("turntable_open").getAsBoolean());
            turntable.put("turntable_h5_url", money(backend).get("turntable_h5_url").getAsString());
            return turntable;
        });
        backend.handle("/api/v2/game/baseConfig", request -> one("keFuUrl", backend.url() + "kefu"));
        backend.handle("/api/v2/game/register", request -> {
            mine(backend, request);
            return request.user;
        });
        backend.handle("/api/v2/game/token", request -> {
            mine(backend, request);
            return one("url", backend.url() + "game/play?token=" + BackendServer.md5(request.user.userId + request.user.token));
        });
        backend.handle("/api/app/back_water_records", request -> {
            Ledger ledger = mine(backend, request);
            String date = request.get("date");
            List<Rebate> list = rebates(backend, date);
            Map<String, Object> records = one("list", list);
            records.put("sum", sum(list).toPlainString());
            synchronized (ledger) {
                records.put("status_info", list.isEmpty() ? "无返水" : ledger.rebatesPaid.contains(date) ? "已发放" : "未领取");
            }
            return records;
        });
        backend.handle("/api/app/receive_back_water", request -> {
            Ledger ledger = mine(backend, request);
            String date = request.get("date");
            BigDecimal sum = sum(rebates(backend, date));
            synchronized (ledger) {
                if (sum.signum() == 0) throw new BackendServer.Refusal(400, "暂无可领取的返水");
                if (ledger.rebatesPaid.contains(date)) throw new BackendServer.Refusal(400, "返水已领取");
                ledger.rebatesPaid.add(date);
                ledger.gameWallet = ledger.gameWallet.add(sum);
                return one("availableMoney", ledger.gameWallet.toPlainString());
            }
        });
        backend.handle("/api/app/welfare_list", request -> {
            Ledger ledger = mine(backend, request);
            List<Map<String, Object>> days = new ArrayList<>();
            for (int day = 1; day <= 7; day++) {
                String date = java.time.LocalDate.now().minusDays(day).toString();
                BigDecimal sum = sum(rebates(backend, date));
                if (sum.signum() == 0) continue;
                Map<String, Object> entry = one("date", date);
                entry.put("sum", sum.toPlainString());
                synchronized (ledger) {
                    entry.put("status_info", ledger.rebatesPaid.contains(date) ? "已发放" : "未领取");
                }
                days.add(entry);
            }
            return days;
        });
        backend.handle("/api/app/welfare_info", request -> welfare(backend, mine(backend, request), 7));
        backend.handle("/api/app/welfare_summary", request -> welfare(backend, mine(backend, request), 30));
    }

    /** The rebates of the last days, what of them was received, and the rules image. */
    private static Map<String, Object> welfare(BackendServer backend, Ledger ledger, int days) {
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        BigDecimal received = BigDecimal.ZERO.setScale(2);
        for (int day = 1; day <= days; day++) {
            String date = java.time.LocalDate.now().minusDays(day).toString();
            BigDecimal sum = sum(rebates(backend, date));
            total = total.add(sum);
            synchronized (ledger) {
                if (ledger.rebatesPaid.contains(date)) received = received.add(sum);
            }
        }
        Map<String, Object> info = one("total", total.toPlainString());
        info.put("received", received.toPlainString());
        info.put("tags", backend.url() + "welfare/rules.png");
        return info;
    }

    private static int stockOf(JsonObject goods) {
        return stock.computeIfAbsent(goods.get("id").getAsString(), id -> goods.get("inventory_num").getAsInt());
    }
}
