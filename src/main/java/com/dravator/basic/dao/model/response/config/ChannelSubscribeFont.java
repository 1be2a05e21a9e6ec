/*
 * An empty type with no fields; getChannelSubscribe always yields it or null.
 */
package com.dravator.basic.dao.model.response.config;

public class ChannelSubscribeFont {


}
