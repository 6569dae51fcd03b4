/*
 * Plain holder of an affiliate id, name and description in public fields.
 */
package it.mivonix.iperbimbo.data;

public class ResponseAffiliatiConcorso {
    public int IDAffiliato;
    public String DesAffiliato;
    public String DesDescrizione;
}
