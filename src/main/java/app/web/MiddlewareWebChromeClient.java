package app.web;

import wa.b_2;

public final class MiddlewareWebChromeClient extends b_2 {
}
