/*
 * Empty class; only its type distinguishes it from other event classes.
 */
package com.lormetra.smallart.event;

public class PayEvent {
}
