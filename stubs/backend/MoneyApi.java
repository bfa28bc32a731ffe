// Part of the backend stand-in (see BackendServer): the paths of money: the ledger, gold, integral, VIP, wallet, cards, withdrawals, gifts, sign-in, orders.
package backend;

final class MoneyApi {
    private MoneyApi() {
    }

    static void register(BackendServer backend) {
    }
}
