package com.tencent.imsdk;

// Stands in for the Tencent IM SDK's message element base.
public abstract class TIMElem {
}
