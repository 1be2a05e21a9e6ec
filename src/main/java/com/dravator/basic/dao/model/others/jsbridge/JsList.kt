/*
 * Wraps a list of arbitrary items for the JS bridge.
 */
package com.dravator.basic.dao.model.others.jsbridge

data class JsList(var list: List<Any>)
