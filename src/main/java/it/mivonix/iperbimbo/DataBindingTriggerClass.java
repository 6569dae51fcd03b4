/*
 * Declares an empty public class, with all warnings on it suppressed.
 */
package it.mivonix.iperbimbo;

@SuppressWarnings("ALL")
public class DataBindingTriggerClass {}
