/*
 * Declares an empty class with no fields or methods, extending only Object.
 */
package com.capgemini.app.bean;

public class RalstionshipBean {}
