/*
 * Kotlin object exposing one static slf4j logger named after this class.
 */
package com.payu.nfc.utils

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/** File helpers of the NFC module. */
object FileUtils {
    @JvmField val logger: Logger = LoggerFactory.getLogger(FileUtils::class.java)
}
