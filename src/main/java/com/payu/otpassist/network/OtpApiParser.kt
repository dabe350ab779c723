/*
 * Turns the OTP server's JSON text into model objects, and form parameters into a request body; it
 * keeps no state. Parts are read with optJSONObject, so a part that holds a non-object value also
 * leaves null, and every scalar field goes through stringOrNull.
 */
package com.payu.otpassist.network

import com.google.firebase.messaging.w
import com.payu.india.Model.f0
import com.payu.india.Model.h
import com.payu.india.Model.i
import com.payu.otpassist.models.OtpApiResponse
import com.payu.otpassist.models.SdkLessFlowData
import org.json.JSONObject

/**
 * Parsers of the OTP server's JSON and the form encoder. Each parser throws JSONException when
 * the text is not a JSON object. Initiate response:
 * {"result": {"referenceId", "enrollmentStatus", "txnStatus"},
 *  "authentication": {"submitUrl", "issuerUrl", "acsTemplate", "issuerPostData": {"MD", "PaReq", "TermUrl"}},
 *  "convenienceFee": {"nativeOtpEligible", "amount", "currency"}, "sdkLessFlowData": {"payload"}}.
 * A missing part leaves its slot null.
 */
object OtpApiParser {
    /**
     * isNull is true both for a missing key and for JSON null; any other value becomes its text,
     * so 123 gives "123", true gives "true" and a nested object gives its JSON.
     */
    private fun JSONObject.stringOrNull(key: String): String? = if (isNull(key)) null else get(key).toString()

    fun parseInitiateResponse(str: String): f0? {
        // The result is never null: even {} yields an f0 whose four slots are all null.
        val json = JSONObject(str)
        val result = json.optJSONObject("result")?.let {
            h().apply {
                referenceId = it.stringOrNull("referenceId")
                enrollmentStatus = it.stringOrNull("enrollmentStatus")
                txnStatus = it.stringOrNull("txnStatus")
            }
        }
        val auth = json.optJSONObject("authentication")?.let { authentication ->
            w().apply {
                submitUrl = authentication.stringOrNull("submitUrl")
                issuerUrl = authentication.stringOrNull("issuerUrl")
                acsTemplate = authentication.stringOrNull("acsTemplate")
                issuerPostData = authentication.optJSONObject("issuerPostData")?.let {
                    i().apply {
                        md = it.stringOrNull("MD")
                        paReq = it.stringOrNull("PaReq")
                        termUrl = it.stringOrNull("TermUrl")
                    }
                }
            }
        }
        val fee = json.optJSONObject("convenienceFee")?.let {
            com.payu.india.Model.fetchConvenienceFee.b().apply {
                // optBoolean gives false when the key is missing, so missing eligibility reads as
                // not eligible.
                nativeOtpEligible = it.optBoolean("nativeOtpEligible")
                amount = it.stringOrNull("amount")
                currency = it.stringOrNull("currency")
            }
        }
        val sdkLess = json.optJSONObject("sdkLessFlowData")?.let { SdkLessFlowData(it.stringOrNull("payload")) }
        return f0(result, auth, fee, sdkLess)
    }

    /** Resend or submit response. */
    fun parseOtpResponse(str: String): OtpApiResponse {
        val body = JSONObject(str).optJSONObject("response")?.let { response ->
            val result = response.optJSONObject("result")?.let {
                // getInt also converts a numeric string, so "2" gives 2, while "two" throws
                // JSONException.
                OtpApiResponse.Result(it.stringOrNull("status"), if (it.isNull("attemptsLeft")) null else it.getInt("attemptsLeft"))
            }
            OtpApiResponse.Body(result, response.stringOrNull("message"))
        }
        return OtpApiResponse(body)
    }

    /** Form body "k=v&k2=v2"; '%' and '+' are kept, so an already encoded value is not encoded again. */
    fun encodeForm(params: HashMap<String, String>): String =
        params.entries.joinToString("&") { "${encode(it.key)}=${encode(it.value)}" }

    /**
     * encodeForm calls this for every key and value; the pair order follows HashMap iteration and
     * is unspecified, and an empty map gives an empty body.
     */
    private fun encode(s: String): String {
        val out = StringBuilder()
        // Works on UTF-8 bytes. Example: "a b&é" becomes a%20b%26%C3%A9, with the space and &
        // escaped and é written as its two UTF-8 bytes in uppercase hex.
        for (b in s.toByteArray(Charsets.UTF_8)) {
            // Masking with 0xFF maps the signed byte to 0 to 255; the code < 128 test then stops
            // Latin-1 letters such as byte 0xE9, which isLetterOrDigit accepts, from passing
            // through unencoded.
            val ch = (b.toInt() and 0xFF).toChar()
            if (ch.isLetterOrDigit() && ch.code < 128 || ch in "-_.*~%+") out.append(ch)
            else out.append('%').append(String.format("%02X", b.toInt() and 0xFF))
        }
        return out.toString()
    }
}
