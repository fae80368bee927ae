package com.capgemini.app.bean;

/**
 * 账单中的一种支付渠道。
 */
public class ChannelItem {
}
