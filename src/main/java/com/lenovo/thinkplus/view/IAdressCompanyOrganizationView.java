package com.lenovo.thinkplus.view;

/**
 * 功能:公司组织架构view
 */

public interface IAdressCompanyOrganizationView extends IBaseView {
}
