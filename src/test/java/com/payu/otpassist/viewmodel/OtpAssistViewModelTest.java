/*
 * Robolectric tests that drive OtpAssistViewModel against a MockWebServer bound to loopback, with
 * the config's payment URL pointed at it. Each test queues JSON bodies with q, starts a payment,
 * and waits with until, which pumps the main looper, before checking LiveData values, recorded
 * requests, persisted analytics events and the ordered callback log in calls. reset puts cfg and
 * cb into d.c_2 and d.b_2; several flows are asserted to leave one of these null, so a test that
 * runs another payment afterwards calls reset first. tearDown cancels timers and nulls
 * OtpApiRegistry.listener so static state doesn't reach the next test.
 */
package com.payu.otpassist.viewmodel;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.os.*;
import android.webkit.CookieManager;
import androidx.fragment.app.N;
import com.payu.otpassist.apis.OtpApiRegistry;
import com.payu.otpassist.listeners.PayUOtpAssistCallback;
import com.payu.otpassist.models.*;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;
import okhttp3.Headers;
import okhttp3.internal.platform.d;
import okhttp3.mockwebserver.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OtpAssistViewModelTest {
  /**
   * After q swaps the single quotes and replaces SRV/ with the server root, this is an enrolled,
   * native-OTP-eligible reply with reference R1, a submit URL on the mock server (hence the
   * /submit path later) and a fee shown as "10 INR".
   */
  static final String NAT = "{'result':{'referenceId':'R1','enrollmentStatus':'Enrolled'},'authentication':{'submitUrl':'SRV/submit'},'convenienceFee':{'nativeOtpEligible':true,'amount':'10','currency':'INR'}}";
  final MockWebServer srv = new MockWebServer();
  final Application app = RuntimeEnvironment.getApplication();
  final OtpAssistViewModel vm = new OtpAssistViewModel(app, new PayUAnalytics(app));
  final PayUOtpAssistConfig cfg = new PayUOtpAssistConfig();
  /**
   * Each callback appends a tag plus its first argument, so a null message shows up as "ok:null"
   * or "fail:null" and tests can compare the whole sequence.
   */
  final List<String> calls = new ArrayList<>();
  PayUAcsRequest acs;
  /**
   * Returned from shouldHandleFallback; one web-flow case sets it false.
   */
  boolean fallback = true;
  final PayUOtpAssistCallback cb = new PayUOtpAssistCallback() {
    public void onPaymentInitiate(String r) { calls.add("init"); }
    public void onPaymentSuccess(String m, String p) { calls.add("ok:" + m); }
    public void onPaymentFailure(String m, String p) { calls.add("fail:" + m); }
    public void onError(String c, String m) { calls.add("err:" + c); }
    public boolean shouldHandleFallback(PayUAcsRequest r) { acs = r; return fallback; }
  };

  @Before public void setUp() throws Exception {
    // Port 0 lets the OS pick a free port; the URL is read only after start because srv.url needs
    // the bound port.
    srv.start(java.net.InetAddress.getLoopbackAddress(), 0);
    cfg.setPaymentUrl(srv.url("/pay/").toString());
    reset();
  }

  @After public void tearDown() throws Exception {
    vm.cancelCurrentTimers();
    OtpApiRegistry.listener = null;
    srv.shutdown();
  }

  void reset() { d.c_2 = cfg; d.b_2 = cb; }

  /**
   * Example: 'SRV/submit' becomes the server root URL followed by submit, so the recorded path is
   * /submit.
   */
  void q(String body) { srv.enqueue(new MockResponse().setBody(body.replace('\'', '"').replace("SRV/", srv.url("/").toString()))); }

  /**
   * Polls every 5 ms for at most 5 s of real time, idling the main looper on each pass so posted
   * LiveData updates and callbacks run; it fails with "timed out" instead of hanging.
   */
  void until(BooleanSupplier c) throws InterruptedException {
    for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(5)) {
      ShadowLooper.idleMainLooper();
      if (c.getAsBoolean()) return;
    }
    fail("timed out");
  }

  /**
   * Returns once isInitiating is false, that is, after the initiate reply has been handled,
   * whatever its outcome.
   */
  void start() throws Exception { vm.startPayment("key=K&txnid=T"); until(() -> !vm.isInitiating()); }

  /**
   * Bypasses the network: the body goes straight to onPayUAsyncTaskResponse with empty headers and
   * the given HTTP code.
   */
  void resp(String type, String body, int code) { vm.onPayUAsyncTaskResponse(type, body.replace('\'', '"'), Headers.of(), code); }

  /**
   * The page goes in as Base64 acsTemplate with status pending; ref is spliced before
   * enrollmentStatus, so passing "" leaves out referenceId entirely.
   */
  String acs(String ref, String page) { return "{'result':{" + ref + "'enrollmentStatus':'pending'},'authentication':{'acsTemplate':'" + Base64.getEncoder().encodeToString(page.getBytes()) + "'},'convenienceFee':{}}"; }

  /**
   * Waits up to 5 s for the next request and URL-decodes its form body, so asserts can match plain
   * text such as txnid=T=1.
   */
  String body() throws Exception { return URLDecoder.decode(srv.takeRequest(5, SECONDS).getBody().readUtf8(), "UTF-8"); }

  static <T> T v(androidx.lifecycle.MutableLiveData<T> l) { return l.getValue(); }

  /**
   * Advances the main looper's clock by s seconds and runs the delayed posts due, so 31 or 150
   * seconds of timers pass at once.
   */
  void idle(int s) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s)); }

  String stored(String file, String key) { return com.payu.payuanalytics.analytics.manager.AnalyticsManager.readPendingEvents(app, file, key); }

  @Test public void nativeOtpSubmitAndTimers() throws Exception {
    q(NAT);
    q("{'response':{'result':{'status':'success'}}}");
    // The txnid value itself contains '=', and the checks below show it reaches both the request
    // body and the stored device event intact.
    vm.startPayment("key=K&txnid=T=1");
    until(() -> !vm.isInitiating());
    String b = body();
    assertTrue(b, b.contains("txn_s2s_flow=4") && b.contains("txnid=T=1") && b.contains("sdk_platform=[{\"platform\":\"android\",\"name\":\"otp_assist\",\"version\":\"1.6.5\"}]"));
    assertTrue(stored("payu_device_analytics", "device_events").contains("\"txnid\":\"T=1\""));
    assertEquals(Arrays.asList("init"), calls);
    assertEquals("10 INR", v(vm.getConvenienceFeeText()));
    // 31 simulated seconds enable manual entry and resend; a further 150 bring the timeout flag.
    idle(31);
    assertEquals(true, v(vm.getManualEntryEnabled()));
    assertEquals(true, v(vm.getOtpResendEnabled()));
    idle(150);
    assertEquals(true, v(vm.getTimeoutFlag()));
    // The OTP is posted to the submitUrl from NAT as referenceId and otp; the success reply
    // carries no message, hence "ok:null", and d.b_2 is null afterwards.
    vm.submitOTP("123456", true);
    RecordedRequest r = srv.takeRequest(5, SECONDS);
    assertEquals("/submit", r.getPath());
    assertEquals("referenceId=R1&otp=123456", r.getBody().readUtf8());
    until(() -> calls.size() == 2);
    assertEquals("ok:null", calls.get(1));
    assertNull(d.b_2);
  }

  @Test public void submitWatchdogAndCancelCurrentTimers() throws Exception {
    q(NAT);
    start();
    // No reply is queued, so this submit stays blocked on the server; after 31 s isSubmitting is
    // false regardless.
    vm.submitOTP("1", false);
    idle(31);
    assertFalse(vm.isSubmitting());
    // Once timers are cancelled, 200 more seconds set no timeout flag, loading stays true and
    // d.c_2 is null.
    vm.cancelCurrentTimers();
    idle(200);
    assertNull(v(vm.getTimeoutFlag()));
    assertEquals(true, v(vm.isLoading()));
    assertNull(d.c_2);
    reset();
    // The first queued success is taken by the submit still waiting on the server and NAT serves
    // the new initiate; when that finishes the log holds only the two init entries.
    q("{'response':{'result':{'status':'success'}}}");
    q(NAT);
    start();
    assertEquals(Arrays.asList("init", "init"), calls);
  }

  @Test public void cancelPaymentSendsCookies() throws Exception {
    q(NAT);
    // The empty object answers the cancel request.
    q("{}");
    start();
    CookieManager.getInstance().setCookie(cfg.getPaymentUrl(), "a=1");
    CookieManager.getInstance().setCookie(cfg.getPaymentUrl(), "b=2");
    vm.cancelPayment(true);
    // Discards the initiate request so the next one is the cancel.
    srv.takeRequest();
    RecordedRequest r = srv.takeRequest(5, SECONDS);
    // The cancel goes to the payment URL plus the reference id and paytxn, carrying both
    // CookieManager cookies for that URL joined with "; ", and the app hears onError 1004.
    assertEquals("/pay/R1/paytxn", r.getPath());
    assertEquals("a=1; b=2", r.getHeader("Cookie"));
    assertEquals(Arrays.asList("init", "err:1004"), calls);
    assertNull(d.b_2);
  }

  @Test public void webFlowsThroughIssuerAndAcsTemplate() throws Exception {
    q("{'result':{'referenceId':'R2','enrollmentStatus':'Enrolled'},'authentication':{'issuerUrl':'https://bank.test/acs','issuerPostData':{'MD':'m','PaReq':'p','TermUrl':'t'}},'convenienceFee':{}}");
    start();
    // The issuerPostData object is flattened to a form string in the reply's key order.
    assertEquals("MD=m&PaReq=p&TermUrl=t", v(vm.getIssuerPostData()));
    assertEquals("https://bank.test/acs", v(vm.getIssuerUrl()));
    q("{'result':{'enrollmentStatus':'Enrolled'},'authentication':{'issuerUrl':'https://bank.test/acs','issuerPostData':{'MD':'m','PaReq':'a+b/c=','TermUrl':'https://s.test/t?x=1&y=2'}},'convenienceFee':{'nativeOtpEligible':true}}");
    start();
    // Values holding +, /, =, :, ? and & come back percent-encoded.
    assertEquals("MD=m&PaReq=a%2Bb%2Fc%3D&TermUrl=https%3A%2F%2Fs.test%2Ft%3Fx%3D1%26y%3D2", v(vm.getIssuerPostData()));
    String page = "<form action=\"https://bank.test/x\">";
    q(acs("'referenceId':'R3',", page));
    start();
    // The decoded ACS page is published and handed to shouldHandleFallback, whose request carries
    // the payment's own post data as issuerPostData.
    assertEquals(page, v(vm.getAcsTemplateLiveData()));
    assertEquals(page, acs.getAcsTemplate());
    assertEquals("key=K&txnid=T", acs.getIssuerPostData());
    // With fallback refused and no referenceId in the reply, d.b_2 ends null.
    fallback = false;
    q(acs("", page));
    start();
    assertNull(d.b_2);
  }

  @Test public void secureWebViewPollsStatusUntilSuccess() throws Exception {
    // The activity built here is given to setFragmentManager, and the started activity is read
    // from it at the end.
    N host = Robolectric.buildActivity(N.class).get();
    vm.setFragmentManager(host);
    cfg.setShouldShowSecureWebView(true);
    // The form action becomes the redirect URL; the second reply answers the status poll.
    q(acs("'referenceId':'R3',", "<form action=\"https://bank.test/p\" method=\"post\">"));
    q("{'status':1,'result':[{'status':'success'}]}");
    start();
    // With the secure web view on, the initiate body carries the seamless_sdk flag set to "0".
    assertTrue(body().contains("additional_param={\"seamless_sdk\":\"0\"}"));
    assertEquals("https://bank.test/p", vm.getRedirectUrl());
    assertEquals(true, v(vm.getWebFlowState()));
    // Polling hits /pay/R3/status and the success callback gets the first result entry
    // re-serialized as JSON; afterwards processing is false and OtpApiRegistry.pollTimer is
    // cleared.
    until(() -> calls.size() == 2);
    assertEquals("/pay/R3/status", srv.takeRequest().getPath());
    String res = "{\"status\":\"success\"}";
    assertEquals("ok:" + res, calls.get(1));
    assertEquals(false, v(vm.getProcessingState()));
    assertNull(OtpApiRegistry.pollTimer);
    // The same result text ends up as the ACS template text and as the "response" extra of the
    // activity started from host.
    until(() -> res.equals(vm.getAcsTemplateText()));
    assertEquals(res, shadowOf(host).getNextStartedActivity().getStringExtra("response"));
  }

  @Test public void sdkLessFlowAndPollOutcomes() throws Exception {
    cfg.setSdkLessFlow(true);
    // In the SDK-less flow the payload is published through getPaymentDataState and status polling
    // begins at once; the queued failure yields onPaymentFailure with the result entry.
    q("{'result':{'referenceId':'R4'},'sdkLessFlowData':{'payload':'P'}}");
    q("{'status':1,'result':[{'status':'failure'}]}");
    start();
    assertEquals("P", v(vm.getPaymentDataState()).getPayload());
    until(() -> calls.size() == 2);
    assertEquals("fail:{\"status\":\"failure\"}", calls.get(1));
    srv.takeRequest();
    assertEquals("/pay/R4/status", srv.takeRequest().getPath());
    q("{'status':1,'result':[{'status':'pending'}]}");
    // With a custom tab open, a tracker track triggers another poll, and its pending result sets
    // the cancel state.
    vm.setCustomTabOpen(true);
    OtpApiRegistry.INSTANCE.getTracker().track();
    until(() -> v(vm.getCancelState()) != null);
    // After 5 more simulated seconds the next poll gets status 0, reported as onError with code 0,
    // and polling stops.
    q("{'status':0,'message':'bad'}");
    idle(5);
    until(() -> calls.size() == 3);
    assertEquals("err:0", calls.get(2));
    assertNull(OtpApiRegistry.pollTimer);
  }

  @Test public void initiateOutcomes() throws Exception {
    // Vibration needs both the config flag and the VIBRATE permission; a reply with txnStatus
    // success reports ok:null and vibrates.
    cfg.setShouldVibrateAfterPaymentSuccess(true);
    shadowOf(app).grantPermissions("android.permission.VIBRATE");
    q("{'result':{'txnStatus':'success'},'convenienceFee':{}}");
    start();
    assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
    reset();
    // NotEnrolled reports fail:null; an empty result reports nothing beyond init but sets an error
    // message.
    q("{'result':{'enrollmentStatus':'NotEnrolled'},'convenienceFee':{}}");
    start();
    reset();
    q("{'result':{}}");
    start();
    assertEquals(Arrays.asList("init", "ok:null", "init", "fail:null", "init"), calls);
    assertNotNull(v(vm.getErrorMessage()));
  }

  @Test public void errorCodes() throws Exception {
    // Starting and then shutting down a second server leaves a URL where connections fail; this
    // first start is expected to give err:1002.
    MockWebServer dead = new MockWebServer();
    dead.start(java.net.InetAddress.getLoopbackAddress(), 0);
    cfg.setPaymentUrl(dead.url("/").toString());
    dead.shutdown();
    start();
    cfg.setPaymentUrl(srv.url("/").toString());
    reset();
    // One start consumes both bodies, as the request count of 2 shows.
    q("not json");
    q("{'Gateway timeout, please verify with your server.':1}");
    start();
    assertEquals(2, srv.getRequestCount());
    reset();
    resp("submit_otp", "", 0);
    reset();
    resp("submit_otp", "x", 200);
    reset();
    // With a null payment URL and then no active network, submitOTP shows a toast and the cancel
    // reports 1001, which is also stored under the cancelTransactionPayTxn tag.
    cfg.setPaymentUrl(null);
    vm.startPayment("a=b");
    shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    reset();
    vm.submitOTP("1", true);
    assertNotNull(v(vm.getToastMessage()));
    vm.cancelPayment(false);
    assertEquals(Arrays.asList("err:1002", "err:1003", "err:1002", "err:1003", "err:1001", "err:1001"), calls);
    assertTrue(stored("payu_analytics", "analytics_events").contains("1001%7CcancelTransactionPayTxn"));
  }

  @Test public void submitStatusesAndResend() throws Exception {
    // A failed status with 2 attempts left shows the message and sets the failed flag without a
    // callback; with 0 left, or with no attemptsLeft, it reports fail:null, which is why only two
    // callbacks appear.
    resp("submit_otp", "{'response':{'message':'Wrong','result':{'status':'FAILED','attemptsLeft':2}}}", 200);
    assertEquals("Wrong", v(vm.getRetryMessage()));
    assertEquals(true, v(vm.getFailedFlag()));
    resp("submit_otp", "{'response':{'result':{'status':'failed','attemptsLeft':0}}}", 200);
    reset();
    resp("submit_otp", "{'response':{'result':{'status':'failed'}}}", 200);
    assertEquals(Arrays.asList("fail:null", "fail:null"), calls);
    // A resend reply stores attemptsLeft as the resend count and toasts success; a reply without
    // attemptsLeft or with -1 sets no toast, and -1 is kept as the count.
    resp("resend_otp", "{'response':{'result':{'attemptsLeft':2}}}", 200);
    assertEquals(2, vm.getResendCount());
    assertEquals("Otp sent successfully!", v(vm.getToastMessage()));
    vm.getToastMessage().setValue(null);
    resp("resend_otp", "{'response':{'result':{}}}", 200);
    resp("resend_otp", "{'response':{'result':{'attemptsLeft':-1}}}", 200);
    assertEquals(-1, vm.getResendCount());
    assertNull(v(vm.getToastMessage()));
  }

  @Test public void logEventVibrateAndTicks() throws Exception {
    vm.setFlowType("native");
    // The value is stored form-encoded with the flow type appended, "a b" becoming "a+b_native";
    // reportError stores code and tag joined by an encoded '|' and also calls onError.
    vm.logEvent("e", "a b");
    vm.reportError("1004", "m", "t");
    String s = stored("payu_analytics", "analytics_events");
    assertTrue(s, s.contains("\"value\":\"a+b_native\"") && s.contains("1004%7Ct_native"));
    assertEquals(Arrays.asList("err:1004"), calls);
    shadowOf(app).grantPermissions("android.permission.VIBRATE");
    // Neither call vibrates: the first has permission but the config flag not yet set in this
    // test, the second has the flag but no permission.
    vm.vibrateOnSuccess();
    shadowOf(app).denyPermissions("android.permission.VIBRATE");
    cfg.setShouldVibrateAfterPaymentSuccess(true);
    vm.vibrateOnSuccess();
    assertFalse(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
    // After 400 null ticks the elapsed value reads 9975 with no timeout, and the 401st tick sets
    // the timeout state.
    for (int i = 0; i < 400; i++) vm.onTimeUpdate(null, 0, 0);
    assertEquals(9975, (int) v(vm.getElapsedSeconds()));
    assertNull(v(vm.getTimeoutState()));
    vm.onTimeUpdate(null, 0, 0);
    assertEquals(true, v(vm.getTimeoutState()));
  }
}
