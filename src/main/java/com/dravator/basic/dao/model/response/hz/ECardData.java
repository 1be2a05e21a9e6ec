package com.dravator.basic.dao.model.response.hz;

public class ECardData {


}
