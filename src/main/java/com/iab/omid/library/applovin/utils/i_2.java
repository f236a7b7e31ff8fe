/*
 * Two overloads of a pass their WebView and script string unchanged to OmidWebViewBridge; the
 * second also passes the origin set and obstruction type, and neither adds logic of its own.
 */
package com.iab.omid.library.applovin.utils;

import android.webkit.WebView;

import java.util.Set;

import omidbridge.OmidWebViewBridge;

public class i_2 {

    public void a(WebView webView, String str) {
        OmidWebViewBridge.runScript(webView, str);
    }

    public void a(WebView webView, String str, Set<String> set, OmidWebViewBridge.FriendlyObstructionType friendlyObstructionType) {
        OmidWebViewBridge.runScriptForOrigins(webView, str, set, friendlyObstructionType);
    }
}
