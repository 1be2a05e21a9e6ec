/*
 * Holds one record of nine fields: businessName, logo, industryInfo and postName as strings, and
 * ints for famousBusiness, recommend, salaryType, minimumWage and maximumWage. There are no
 * setters, so the values arrive only through reflection-based filling such as JSON mapping.
 */
package com.dravator.basic.dao.model.response.news;

public class CloudRctBean {

    private String businessName;
    private int famousBusiness;
    private String industryInfo;
    private String logo;
    private int maximumWage;
    private int minimumWage;
    private String postName;
    private int recommend;
    private int salaryType;

    public String getBusinessName() {
        return businessName;
    }

    public int getFamousBusiness() {
        return famousBusiness;
    }

    public String getIndustryInfo() {
        return industryInfo;
    }

    public String getLogo() {
        return logo;
    }

    public int getMaximumWage() {
        return maximumWage;
    }

    public int getMinimumWage() {
        return minimumWage;
    }

    public String getPostName() {
        return postName;
    }

    public int getRecommend() {
        return recommend;
    }

    public int getSalaryType() {
        return salaryType;
    }
}
