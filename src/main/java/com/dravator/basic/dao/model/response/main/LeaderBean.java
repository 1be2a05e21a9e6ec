package com.dravator.basic.dao.model.response.main;

public class LeaderBean {

    private String administrativeLevel;
    private String leaderIcon;
    private String leaderListIcon;
    private String leaderName;

    public String getAdministrativeLevel() {
        return administrativeLevel;
    }

    public String getLeaderIcon() {
        return leaderIcon;
    }

    public String getLeaderListIcon() {
        return leaderListIcon;
    }

    public String getLeaderName() {
        return leaderName;
    }
}
