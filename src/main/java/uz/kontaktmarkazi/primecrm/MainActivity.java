/*
 * Android entry activity; all behavior is inherited unchanged from Capacitor's BridgeActivity.
 */
package uz.kontaktmarkazi.primecrm;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
