// Part of the backend stand-in (see BackendServer): the paths of accounts: register, log in, SMS codes, bind phone, user name, invite code, captcha.
package backend;

final class AccountApi {
    private AccountApi() {
    }

    static void register(BackendServer backend) {
    }
}
