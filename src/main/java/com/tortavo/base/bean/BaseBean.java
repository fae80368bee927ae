/*
 * Empty serializable base type that declares no fields or methods.
 */
package com.tortavo.base.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
