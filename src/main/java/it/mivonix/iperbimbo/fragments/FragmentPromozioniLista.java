/*
 * Declares an empty BaseFragment subclass with no views or behavior.
 */
package it.mivonix.iperbimbo.fragments;

public class FragmentPromozioniLista extends BaseFragment {

}
