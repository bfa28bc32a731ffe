// Stand-in for AgentWeb's PermissionInterceptor (AgentWeb is not served): may stop a permission
// request for a page.
package com.just.agentweb;

public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
