/*
 * Single-method callback; the map's key and value types are star-projected, so readers have to
 * cast them.
 */
package com.payu.otpassist.listeners

/** Receives the generated payment hashes. */
interface PayUHashGenerationListener {
    fun onHashGenerated(map: HashMap<*, *>)
}
