package com.coder.zzq.mvp.model;

import com.coder.zzq.mvp.StormBaseMvpMembers;

/**
 * We can extends this class to implement any Model class in MVP
 */
public class StormBaseMvpModel implements StormBaseMvpMembers.Model {
}
