package com.torsaro.miguyouxisdk;

/**
 * The game activity; the game runs in the app's Unity host.
 */
public class MegoActivity extends com.veldero.ddungpangcn.UnityPlayerActivity {

}
