// Stand-in for androidx.browser CustomTabsSession: a Custom Tabs session (type only).
package androidx.browser.customtabs;

public class n {}
