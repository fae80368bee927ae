/*
 * Empty Fragment subclass that adds no fields or behaviour.
 */
package com.capgemini.app.base;

import androidx.fragment.app.Fragment;

public class BaseFragmet extends Fragment{
}
