// Part of the backend stand-in (see BackendServer): the paths of money: the ledger, gold, integral, VIP, wallet, cards, withdrawals, gifts, sign-in, orders.
package backend;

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

    /** One user's money. */
    public static final class Ledger {
        public BigDecimal balance;
        public final List<Card> cards = new ArrayList<>();
        public final List<Withdrawal> withdrawals = new ArrayList<>();
    }

    /** Each user's ledger, by user id, made from the seed on first use. */
    public static final Map<String, Ledger> ledgers = new ConcurrentHashMap<>();
    private static int nextCardId = 1;

    public static Ledger ledger(BackendServer backend, BackendServer.User user) {
        return ledgers.computeIfAbsent(user.userId, id -> {
            Ledger ledger = new Ledger();
            ledger.balance = new BigDecimal(money(backend).get("balance").getAsString());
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
    }
}
