/*
 * Single-method callback; the star projections leave the map's key and value types open.
 */
package com.payu.ui.model.listeners

/** Receives the generated payment hashes. */
interface PayUHashGenerationListener {
    fun onHashGenerated(hashMap: HashMap<*, *>)
}
