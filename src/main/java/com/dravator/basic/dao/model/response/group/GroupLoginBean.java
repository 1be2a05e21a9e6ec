/*
 * An empty type with no fields or methods of its own.
 */
package com.dravator.basic.dao.model.response.group;

public class GroupLoginBean {


}
