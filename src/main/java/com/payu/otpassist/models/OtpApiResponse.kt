/*
 * OtpApiParser.parseOtpResponse builds it; every part is nullable and stays null when it is absent
 * from the JSON.
 */
package com.payu.otpassist.models

/** Submit and resend response: {"response": {"message": …, "result": {"status": …, "attemptsLeft": n}}}. */
class OtpApiResponse(val response: Body?) {
    class Body(val result: Result?, val message: String?)
    class Result(val status: String?, val attemptsLeft: Int?)
}
