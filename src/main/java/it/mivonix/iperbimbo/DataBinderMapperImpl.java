/*
 * Picks the concrete ViewDataBinding class for an inflated layout by turning an Android R.layout
 * resource id into a small local index from 1 to 29 and switching on it. Before building a
 * binding, getDataBinder checks that the root view's tag equals the one exact string expected for
 * that layout, so a view cannot be bound to the wrong class. getLayoutId does the reverse lookup,
 * from a tag string back to the resource id, and convertBrIdToString names binding-variable ids.
 * The static tables are filled once, when each class is loaded, and are only read after that. A
 * layout's resource id, its tag string and its binding class must agree across
 * INTERNAL_LAYOUT_ID_LOOKUP, the switch and InnerLayoutIdLookup.
 */
package it.mivonix.iperbimbo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.mivonix.iperbimbo.databinding.FragmentAltreCarteBindingImpl;
import it.mivonix.iperbimbo.databinding.FragmentBlogArticleDetailBindingImpl;
import it.mivonix.iperbimbo.databinding.FragmentBlogArticlesListBindingImpl;
import it.mivonix.iperbimbo.databinding.FragmentCardsBindingImpl;
import it.mivonix.iperbimbo.databinding.FragmentCartaIperbimboBindingImpl;
import it.mivonix.iperbimbo.databinding.FragmentCategorieBlogBindingImpl;
import it.mivonix.iperbimbo.databinding.FragmentConcorsiBindingImpl;
import it.mivonix.iperbimbo.databinding.FragmentCorsiBindingImpl;
import it.mivonix.iperbimbo.databinding.FragmentGiochiBindingImpl;
import it.mivonix.iperbimbo.databinding.FragmentGiocoWebViewBindingImpl;
import it.mivonix.iperbimbo.databinding.FragmentGravidanzaBindingImpl;
import it.mivonix.iperbimbo.databinding.FragmentGravidanzaMonthBindingImpl;
import it.mivonix.iperbimbo.databinding.FragmentHelperBindingImpl;
import it.mivonix.iperbimbo.databinding.FragmentHelperLoginBindingImpl;
import it.mivonix.iperbimbo.databinding.FragmentHomeBindingImpl;
import it.mivonix.iperbimbo.databinding.FragmentIndispensabiliCategorieBindingImpl;
import it.mivonix.iperbimbo.databinding.FragmentIndispensabiliListBindingImpl;
import it.mivonix.iperbimbo.databinding.FragmentMappaBindingImpl;
import it.mivonix.iperbimbo.databinding.FragmentOtherCardDetailBindingImpl;
import it.mivonix.iperbimbo.databinding.FragmentPaybackCardBindingImpl;
import it.mivonix.iperbimbo.databinding.FragmentPrimoAnnoBindingImpl;
import it.mivonix.iperbimbo.databinding.FragmentProfiloBindingImpl;
import it.mivonix.iperbimbo.databinding.FragmentPromozioniBindingImpl;
import it.mivonix.iperbimbo.databinding.FragmentPuntoVenditaDetailBindingImpl;
import it.mivonix.iperbimbo.databinding.FragmentRegister1BindingImpl;
import it.mivonix.iperbimbo.databinding.FragmentRegisterStep2BindingImpl;
import it.mivonix.iperbimbo.databinding.FragmentSfogliaBindingImpl;
import it.mivonix.iperbimbo.databinding.FragmentWebviewBindingImpl;
import it.mivonix.iperbimbo.databinding.MyWebViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key. The value 0
   * therefore means "this layout is not handled here", and getDataBinder tests for that with ">
   * 0".
   */
  private static final int LAYOUT_FRAGMENTALTRECARTE = 1;

  private static final int LAYOUT_FRAGMENTBLOGARTICLEDETAIL = 2;

  private static final int LAYOUT_FRAGMENTBLOGARTICLESLIST = 3;

  private static final int LAYOUT_FRAGMENTCARDS = 4;

  private static final int LAYOUT_FRAGMENTCARTAIPERBIMBO = 5;

  private static final int LAYOUT_FRAGMENTCATEGORIEBLOG = 6;

  private static final int LAYOUT_FRAGMENTCONCORSI = 7;

  private static final int LAYOUT_FRAGMENTCORSI = 8;

  private static final int LAYOUT_FRAGMENTGIOCHI = 9;

  private static final int LAYOUT_FRAGMENTGIOCOWEBVIEW = 10;

  private static final int LAYOUT_FRAGMENTGRAVIDANZA = 11;

  private static final int LAYOUT_FRAGMENTGRAVIDANZAMONTH = 12;

  private static final int LAYOUT_FRAGMENTHELPER = 13;

  private static final int LAYOUT_FRAGMENTHELPERLOGIN = 14;

  private static final int LAYOUT_FRAGMENTHOME = 15;

  private static final int LAYOUT_FRAGMENTINDISPENSABILICATEGORIE = 16;

  private static final int LAYOUT_FRAGMENTINDISPENSABILILIST = 17;

  private static final int LAYOUT_FRAGMENTMAPPA = 18;

  private static final int LAYOUT_FRAGMENTOTHERCARDDETAIL = 19;

  private static final int LAYOUT_FRAGMENTPAYBACKCARD = 20;

  private static final int LAYOUT_FRAGMENTPRIMOANNO = 21;

  private static final int LAYOUT_FRAGMENTPROFILO = 22;

  private static final int LAYOUT_FRAGMENTPROMOZIONI = 23;

  private static final int LAYOUT_FRAGMENTPUNTOVENDITADETAIL = 24;

  private static final int LAYOUT_FRAGMENTREGISTER1 = 25;

  private static final int LAYOUT_FRAGMENTREGISTERSTEP2 = 26;

  private static final int LAYOUT_FRAGMENTSFOGLIA = 27;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 28;

  /**
   * This is the highest index, and it equals the entry count that sizes both lookup tables below.
   */
  private static final int LAYOUT_MYWEBVIEW = 29;

  /**
   * Keyed by R.layout resource id, with one of the local indices above as the value. The 29 passed
   * in is only an initial capacity, not a limit on entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Runs once at class load, before any getDataBinder call can read the table. A layout left out
    // here gets 0 from the lookup, so getDataBinder returns null for it even if a switch case
    // exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_altre_carte, LAYOUT_FRAGMENTALTRECARTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blog_article_detail, LAYOUT_FRAGMENTBLOGARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blog_articles_list, LAYOUT_FRAGMENTBLOGARTICLESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cards, LAYOUT_FRAGMENTCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_carta_iperbimbo, LAYOUT_FRAGMENTCARTAIPERBIMBO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categorie_blog, LAYOUT_FRAGMENTCATEGORIEBLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_concorsi, LAYOUT_FRAGMENTCONCORSI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_corsi, LAYOUT_FRAGMENTCORSI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_giochi, LAYOUT_FRAGMENTGIOCHI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gioco_web_view, LAYOUT_FRAGMENTGIOCOWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gravidanza, LAYOUT_FRAGMENTGRAVIDANZA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gravidanza_month, LAYOUT_FRAGMENTGRAVIDANZAMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_helper, LAYOUT_FRAGMENTHELPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_helper_login, LAYOUT_FRAGMENTHELPERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_indispensabili_categorie, LAYOUT_FRAGMENTINDISPENSABILICATEGORIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_indispensabili_list, LAYOUT_FRAGMENTINDISPENSABILILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mappa, LAYOUT_FRAGMENTMAPPA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other_card_detail, LAYOUT_FRAGMENTOTHERCARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payback_card, LAYOUT_FRAGMENTPAYBACKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_primo_anno, LAYOUT_FRAGMENTPRIMOANNO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profilo, LAYOUT_FRAGMENTPROFILO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promozioni, LAYOUT_FRAGMENTPROMOZIONI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_punto_vendita_detail, LAYOUT_FRAGMENTPUNTOVENDITADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_1, LAYOUT_FRAGMENTREGISTER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_step2, LAYOUT_FRAGMENTREGISTERSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sfoglia, LAYOUT_FRAGMENTSFOGLIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_web_view, LAYOUT_MYWEBVIEW);
  }

  /**
   * Returns null when layoutId is not in the table. Throws RuntimeException when the view has no
   * tag, and IllegalArgumentException when the tag is not the exact expected string. Example:
   * layoutId R.layout.fragment_home maps to 15; a view tagged "layout/fragment_home_0" then yields
   * a new FragmentHomeBindingImpl(component, view).
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Gives 0 for any id that was never put in the table, such as a layout from another module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check runs only for layouts this mapper knows. An unknown layout returns null
      // without ever reading the tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case has two exits: it returns a new binding, or it throws. Only a localizedLayoutId
      // outside 1..29 could fall through, and the lookup never produces one.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTALTRECARTE: {
          // equals is called on the literal, so a tag that is not a String, or a different string,
          // just fails the test and reaches the throw.
          if ("layout/fragment_altre_carte_0".equals(tag)) {
            return new FragmentAltreCarteBindingImpl(component, view);
          }
          // Example: a view tagged "layout/fragment_home_0" passed with the fragment_altre_carte
          // layout id stops here rather than being bound to FragmentAltreCarteBindingImpl. The
          // message includes the tag actually received.
          throw new IllegalArgumentException("The tag for fragment_altre_carte is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOGARTICLEDETAIL: {
          if ("layout/fragment_blog_article_detail_0".equals(tag)) {
            return new FragmentBlogArticleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blog_article_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOGARTICLESLIST: {
          if ("layout/fragment_blog_articles_list_0".equals(tag)) {
            return new FragmentBlogArticlesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blog_articles_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDS: {
          if ("layout/fragment_cards_0".equals(tag)) {
            return new FragmentCardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cards is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARTAIPERBIMBO: {
          if ("layout/fragment_carta_iperbimbo_0".equals(tag)) {
            return new FragmentCartaIperbimboBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_carta_iperbimbo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORIEBLOG: {
          if ("layout/fragment_categorie_blog_0".equals(tag)) {
            return new FragmentCategorieBlogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_categorie_blog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONCORSI: {
          if ("layout/fragment_concorsi_0".equals(tag)) {
            return new FragmentConcorsiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_concorsi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCORSI: {
          if ("layout/fragment_corsi_0".equals(tag)) {
            return new FragmentCorsiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_corsi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIOCHI: {
          if ("layout/fragment_giochi_0".equals(tag)) {
            return new FragmentGiochiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_giochi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIOCOWEBVIEW: {
          if ("layout/fragment_gioco_web_view_0".equals(tag)) {
            return new FragmentGiocoWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gioco_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGRAVIDANZA: {
          if ("layout/fragment_gravidanza_0".equals(tag)) {
            return new FragmentGravidanzaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gravidanza is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGRAVIDANZAMONTH: {
          if ("layout/fragment_gravidanza_month_0".equals(tag)) {
            return new FragmentGravidanzaMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gravidanza_month is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELPER: {
          if ("layout/fragment_helper_0".equals(tag)) {
            return new FragmentHelperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_helper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELPERLOGIN: {
          if ("layout/fragment_helper_login_0".equals(tag)) {
            return new FragmentHelperLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_helper_login is invalid. Received: " + tag);
        }
        // Index 15, the value used in the worked example on getDataBinder.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINDISPENSABILICATEGORIE: {
          if ("layout/fragment_indispensabili_categorie_0".equals(tag)) {
            return new FragmentIndispensabiliCategorieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_indispensabili_categorie is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINDISPENSABILILIST: {
          if ("layout/fragment_indispensabili_list_0".equals(tag)) {
            return new FragmentIndispensabiliListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_indispensabili_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPPA: {
          if ("layout/fragment_mappa_0".equals(tag)) {
            return new FragmentMappaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mappa is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTHERCARDDETAIL: {
          if ("layout/fragment_other_card_detail_0".equals(tag)) {
            return new FragmentOtherCardDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other_card_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYBACKCARD: {
          if ("layout/fragment_payback_card_0".equals(tag)) {
            return new FragmentPaybackCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payback_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIMOANNO: {
          if ("layout/fragment_primo_anno_0".equals(tag)) {
            return new FragmentPrimoAnnoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_primo_anno is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILO: {
          if ("layout/fragment_profilo_0".equals(tag)) {
            return new FragmentProfiloBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profilo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMOZIONI: {
          if ("layout/fragment_promozioni_0".equals(tag)) {
            return new FragmentPromozioniBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promozioni is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUNTOVENDITADETAIL: {
          if ("layout/fragment_punto_vendita_detail_0".equals(tag)) {
            return new FragmentPuntoVenditaDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_punto_vendita_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER1: {
          if ("layout/fragment_register_1_0".equals(tag)) {
            return new FragmentRegister1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERSTEP2: {
          if ("layout/fragment_register_step2_0".equals(tag)) {
            return new FragmentRegisterStep2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_step2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSFOGLIA: {
          if ("layout/fragment_sfoglia_0".equals(tag)) {
            return new FragmentSfogliaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sfoglia is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_webview_0".equals(tag)) {
            return new FragmentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        // Last case, index 29, the highest value stored in INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_MYWEBVIEW: {
          if ("layout/my_web_view_0".equals(tag)) {
            return new MyWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_web_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning the layout is not one of the 29 handled by this
    // mapper.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. Only views[0] is checked for a tag. The
   * switch has no cases, so for a known layout the result is still null once the tag check passes.
   * A known layout whose first view has no tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The guard runs first, so a null or empty array returns null before views[0] could throw
    // ArrayIndexOutOfBoundsException or NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as a tag that is not in the table, so callers cannot
    // tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_home_0" gives R.layout.fragment_home. The null check is needed
    // because unboxing a missing entry directly would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 has an entry ("_all"), so any other id returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list and a new base-adapters mapper on every call; nothing is cached.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class. Its static block runs on first access to sKeys, so the table is built only when
   * convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Same lazy holder pattern, here for getLayoutId. With the default load factor, HashMap(29) gets
   * 32 buckets and a resize threshold of 24. Adding 29 entries therefore triggers one resize to
   * 64.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Keys must be character-for-character equal to the tag literals tested in getDataBinder.
      // Values must be the same resource ids used in INTERNAL_LAYOUT_ID_LOOKUP, or the two
      // directions of lookup disagree.
      sKeys.put("layout/fragment_altre_carte_0", R.layout.fragment_altre_carte);
      sKeys.put("layout/fragment_blog_article_detail_0", R.layout.fragment_blog_article_detail);
      sKeys.put("layout/fragment_blog_articles_list_0", R.layout.fragment_blog_articles_list);
      sKeys.put("layout/fragment_cards_0", R.layout.fragment_cards);
      sKeys.put("layout/fragment_carta_iperbimbo_0", R.layout.fragment_carta_iperbimbo);
      sKeys.put("layout/fragment_categorie_blog_0", R.layout.fragment_categorie_blog);
      sKeys.put("layout/fragment_concorsi_0", R.layout.fragment_concorsi);
      sKeys.put("layout/fragment_corsi_0", R.layout.fragment_corsi);
      sKeys.put("layout/fragment_giochi_0", R.layout.fragment_giochi);
      sKeys.put("layout/fragment_gioco_web_view_0", R.layout.fragment_gioco_web_view);
      sKeys.put("layout/fragment_gravidanza_0", R.layout.fragment_gravidanza);
      sKeys.put("layout/fragment_gravidanza_month_0", R.layout.fragment_gravidanza_month);
      sKeys.put("layout/fragment_helper_0", R.layout.fragment_helper);
      sKeys.put("layout/fragment_helper_login_0", R.layout.fragment_helper_login);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_indispensabili_categorie_0", R.layout.fragment_indispensabili_categorie);
      sKeys.put("layout/fragment_indispensabili_list_0", R.layout.fragment_indispensabili_list);
      sKeys.put("layout/fragment_mappa_0", R.layout.fragment_mappa);
      sKeys.put("layout/fragment_other_card_detail_0", R.layout.fragment_other_card_detail);
      sKeys.put("layout/fragment_payback_card_0", R.layout.fragment_payback_card);
      sKeys.put("layout/fragment_primo_anno_0", R.layout.fragment_primo_anno);
      sKeys.put("layout/fragment_profilo_0", R.layout.fragment_profilo);
      sKeys.put("layout/fragment_promozioni_0", R.layout.fragment_promozioni);
      sKeys.put("layout/fragment_punto_vendita_detail_0", R.layout.fragment_punto_vendita_detail);
      sKeys.put("layout/fragment_register_1_0", R.layout.fragment_register_1);
      sKeys.put("layout/fragment_register_step2_0", R.layout.fragment_register_step2);
      sKeys.put("layout/fragment_sfoglia_0", R.layout.fragment_sfoglia);
      sKeys.put("layout/fragment_webview_0", R.layout.fragment_webview);
      sKeys.put("layout/my_web_view_0", R.layout.my_web_view);
    }
  }
}
