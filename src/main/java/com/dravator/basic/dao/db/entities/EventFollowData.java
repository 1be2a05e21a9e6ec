package com.dravator.basic.dao.db.entities;

public class EventFollowData {


}
