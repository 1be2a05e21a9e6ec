package com.dravator.basic.dao.model.response.burst;

public class BurstBean {


}
