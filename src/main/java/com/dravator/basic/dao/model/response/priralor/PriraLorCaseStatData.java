package com.dravator.basic.dao.model.response.priralor;

public class PriraLorCaseStatData {


}
