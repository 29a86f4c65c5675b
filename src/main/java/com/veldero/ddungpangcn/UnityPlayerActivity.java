/*
 * Empty activity that inherits all behaviour from UnityPlayerNativeActivity unchanged.
 */
package com.veldero.ddungpangcn;

public class UnityPlayerActivity extends UnityPlayerNativeActivity
{

}
