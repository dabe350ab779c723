/*
 * A Kotlin object, so its map and logger are created once on first use and shared across the
 * process; @JvmField makes them plain static fields for Java callers.
 */
package com.payu.nfc.utils

import org.apache.commons.collections4.MultiValuedMap
import org.apache.commons.collections4.multimap.ArrayListValuedHashMap
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/** ATR -> card description lines, filled from the downloaded smartcard_list.txt (TaskDispatcher task 1). */
object AtrRegistry {
    /** Every rule line under its ATR, in file order, duplicates kept. */
    @JvmField val atrRules: MultiValuedMap<String?, String> = ArrayListValuedHashMap()
    @JvmField val logger: Logger = LoggerFactory.getLogger(AtrRegistry::class.java)
}
