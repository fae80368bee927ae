package com.capgemini.app.api;

/**
 * 费用明细中的一项。
 */
public class FeeItems {
}
