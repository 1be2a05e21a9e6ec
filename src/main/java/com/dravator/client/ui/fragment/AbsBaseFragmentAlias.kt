package com.dravator.client.ui.fragment

/**
 * The client's fragment base under the name the media helpers use: the same class as [AbsBaseFragmentKt].
 */
typealias AbsBaseFragment = AbsBaseFragmentKt
