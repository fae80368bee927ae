package com.capgemini.app.bean;

/**
 * Empty class with no fields or methods; instances carry only their type.
 */
public class CancelOrder {
}
