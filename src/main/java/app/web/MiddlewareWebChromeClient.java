/*
 * Adds a chrome-client layer to AgentWeb's middleware chain that keeps every default behavior of
 * its base.
 */
package app.web;

import com.just.agentweb.MiddlewareWebChromeBase;

public final class MiddlewareWebChromeClient extends MiddlewareWebChromeBase {
}
