/*
 * An empty type that declares no fields or methods and holds no data.
 */
package com.dravator.basic.dao.model.response.subscribe;

public class XcLiveBean {


}
