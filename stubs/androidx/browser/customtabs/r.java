// Stand-in for androidx.browser CustomTabsIntent.Builder: a Custom Tabs intent builder (type only).
package androidx.browser.customtabs;

public class r {}
