/*
 * Holds a fixed catalog of PieceIngredient entries for the whole process, each pairing an Android
 * string resource id with a float, plus a default built from the flour resource. All of this data
 * is created once, in the class's static initializer. It is reached through the single INSTANCE,
 * whose getters return the shared static objects rather than copies. The default exists in two
 * forms: an unnamed one that is available at once, and a named one that resolveDefaultIngredient
 * builds on first use and then caches. That first named lookup goes through DrabeLioApp's
 * application instance, so it must not happen before that instance exists.
 */
package app.ingredient;

import app.conversion.PieceIngredient;
import app.conversion.Ingredient;

import com.drabelio.app.R;
import com.drabelio.app.convert.DrabeLioApp;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Final with a private constructor, so INSTANCE is the only instance and no subclass can change
 * what the getters return. All state lives in static fields, so every caller in the process shares
 * the same data, whichever reference it calls through. Nothing here is synchronized. The list and
 * the unnamed default are fixed once class initialization finishes, and the JVM completes that
 * before any other thread can use the class. The lazily named default is the only field written
 * after that point.
 */
public final class IngredientCatalog {
  /**
   * This is assigned before the static block below runs, because Java runs static initializers in
   * textual order, so at this moment DEFAULT_INGREDIENT and INGREDIENTS are still null. That is
   * harmless only because the constructor does nothing. A constructor that read either field would
   * see null, so any logic added to it must not depend on the catalog data.
   */
  @NotNull
  public static final IngredientCatalog INSTANCE = new IngredientCatalog();

  /**
   * Built with the two-argument PieceIngredient constructor from the flour resource id and 0.634f,
   * without the third, string argument that resolveDefaultIngredient later supplies. It is a
   * separate object from the flour entry inside INGREDIENTS, even though both receive the same
   * arguments. An == check against list entries therefore never matches it, and whether equals
   * matches depends on PieceIngredient. resolveDefaultIngredient reads its id and value to build
   * the named copy, so changing these arguments changes that copy too.
   */
  @NotNull
  private static final PieceIngredient DEFAULT_INGREDIENT;

  /**
   * Declared with the concrete ArrayList type and handed out as is by getIngredients. The
   * reference is final but the contents are not: an add, remove, set or sort by any caller changes
   * the catalog seen by every other caller for the rest of the process. Entries stay in the order
   * they are written in the static block unless some caller reorders them.
   */
  @NotNull
  private static final ArrayList<PieceIngredient> INGREDIENTS;

  /**
   * The default PieceIngredient, (will be initialized lazy, when we get the context from DrabeLioApp);
   */
  @Nullable
  private static Ingredient namedDefaultIngredient;


  static {

    /* Default: flour */
    DEFAULT_INGREDIENT = new PieceIngredient(R.string.ingredient_flour, 0.634f);

    // arrayListOf copies its vararg arguments into a new mutable ArrayList in argument order, so
    // index positions match the order written here. Each entry pairs a string resource id with a
    // float. The same resource id can occur more than once with different floats: ingredient_honey
    // comes first with 1.44f and then with 1.42f, and ingredient_water with 0.95947385f and then
    // 0.997f. A lookup by resource id that scans from the front gets the first of these, so code
    // that maps ids to entries cannot assume one entry per id.
    INGREDIENTS = CollectionsKt.arrayListOf(
        new PieceIngredient(R.string.ingredient_00_pizza_flour, 0.4903038f),
        new PieceIngredient(R.string.ingredient_all_purpose_flour, 0.50721085f),
        new PieceIngredient(R.string.ingredient_almond_flour, 0.4057687f),
        new PieceIngredient(R.string.ingredient_almond_meal, 0.35504758f),
        new PieceIngredient(R.string.ingredient_almond_paste_packed, 1.09473f),
        new PieceIngredient(R.string.ingredient_almonds_sliced, 0.36f),
        new PieceIngredient(R.string.ingredient_almonds_slivered, 0.48f),
        new PieceIngredient(R.string.ingredient_almonds, 0.6f),
        new PieceIngredient(R.string.ingredient_amaranth_flour, 0.435356f),
        new PieceIngredient(R.string.ingredient_apple_juice_concentrate, 1.1834899f),
        new PieceIngredient(R.string.ingredient_apples_dried_diced, 0.36f),
        new PieceIngredient(R.string.ingredient_apples_sliced, 0.47f),
        new PieceIngredient(R.string.ingredient_applesauce, 1.077823f),
        new PieceIngredient(R.string.ingredient_apricots_dried_diced, 0.54f),
        new PieceIngredient(R.string.ingredient_artisan_bread_flour, 0.50721085f),
        new PieceIngredient(R.string.ingredient_artisan_bread_topping, 0.727001f),
        new PieceIngredient(R.string.ingredient_baker_cinnamon_filling, 0.6424671f),
        new PieceIngredient(R.string.ingredient_baker_fruit_blend, 0.5410249f),
        new PieceIngredient(R.string.ingredient_baker_special_sugar, 0.80308384f),
        new PieceIngredient(R.string.ingredient_baking_powder, 0.9f),
        new PieceIngredient(R.string.ingredient_baking_soda, 1.2f),
        new PieceIngredient(R.string.ingredient_baking_sugar_alternative, 0.7185487f),
        new PieceIngredient(R.string.ingredient_bananas_mashed, 0.96f),
        new PieceIngredient(R.string.ingredient_barley_cooked, 0.90875274f),
        new PieceIngredient(R.string.ingredient_barley_flakes, 0.38886166f),
        new PieceIngredient(R.string.ingredient_barley_flour, 0.35927436f),
        new PieceIngredient(R.string.ingredient_barley_malt_syrup, 1.42f),
        new PieceIngredient(R.string.ingredient_barley_pearled, 0.90029925f),
        new PieceIngredient(R.string.ingredient_basil_pesto, 0.946f),
        new PieceIngredient(R.string.ingredient_bell_peppers_fresh, 0.6001995f),
        new PieceIngredient(R.string.ingredient_berries_frozen, 0.6f),
        new PieceIngredient(R.string.ingredient_better_cheddar_cheese_powder, 0.4818503f),
        new PieceIngredient(R.string.ingredient_blueberries_dried, 0.6593741f),
        new PieceIngredient(R.string.ingredient_blueberries_fresh, 0.72f),
        new PieceIngredient(R.string.ingredient_blueberries_frozen, 0.66f),
        new PieceIngredient(R.string.ingredient_blueberry_juice, 1.0186485f),
        new PieceIngredient(R.string.ingredient_boiled_cider, 1.4370949f),
        new PieceIngredient(R.string.ingredient_bran_cereal, 0.25360543f),
        new PieceIngredient(R.string.ingredient_bread_flour, 0.50721085f),
        new PieceIngredient(R.string.ingredient_breadcrumbs_dried, 0.473396f),
        new PieceIngredient(R.string.ingredient_breadcrumbs_fresh, 0.355047f),
        new PieceIngredient(R.string.ingredient_breadcrumbs_japanese_panko, 0.21133785f),
        new PieceIngredient(R.string.ingredient_breadcrumbs, 0.45f),
        new PieceIngredient(R.string.ingredient_brown_rice_cooked, 0.7185487f),
        new PieceIngredient(R.string.ingredient_brown_rice_flour, 0.5410249f),
        new PieceIngredient(R.string.ingredient_brown_sugar_dark, 0.90029925f),
        new PieceIngredient(R.string.ingredient_buckwheat_flour, 0.50721085f),
        new PieceIngredient(R.string.ingredient_buckwheat_whole, 0.7185487f),
        new PieceIngredient(R.string.ingredient_bulgur, 0.6424671f),
        new PieceIngredient(R.string.ingredient_butter, 0.911f),
        new PieceIngredient(R.string.ingredient_buttermilk_powder, 0.61f),
        new PieceIngredient(R.string.ingredient_buttermilk, 1.022f),
        new PieceIngredient(R.string.ingredient_cacao_nibs, 0.50721085f),
        new PieceIngredient(R.string.ingredient_cake_enhancer, 0.47f),
        new PieceIngredient(R.string.ingredient_candied_peel, 0.7185487f),
        new PieceIngredient(R.string.ingredient_caramel_bits, 0.66f),
        new PieceIngredient(R.string.ingredient_caramel_individual_pieces, 1.200399f),
        new PieceIngredient(R.string.ingredient_caraway_seeds, 0.61f),
        new PieceIngredient(R.string.ingredient_carrot_chopped, 0.54f),
        new PieceIngredient(R.string.ingredient_carrots_cooked_puréed, 1.0820498f),
        new PieceIngredient(R.string.ingredient_carrots_diced, 0.6001995f),
        new PieceIngredient(R.string.ingredient_carrots_grated, 0.41844895f),
        new PieceIngredient(R.string.ingredient_cashews_whole, 0.47762355f),
        new PieceIngredient(R.string.ingredient_cashews, 0.5f),
        new PieceIngredient(R.string.ingredient_cauliflower, 0.45f),
        new PieceIngredient(R.string.ingredient_celery_diced, 0.42f),
        new PieceIngredient(R.string.ingredient_cheddar, 0.48f),
        new PieceIngredient(R.string.ingredient_cheese_feta, 0.4818503f),
        new PieceIngredient(R.string.ingredient_cheese_grated_cheddar_swiss, 0.47762355f),
        new PieceIngredient(R.string.ingredient_cheese_grated_parmesan, 0.4226757f),
        new PieceIngredient(R.string.ingredient_cheese_ricotta, 0.95947385f),
        new PieceIngredient(R.string.ingredient_cheese, 0.48f),
        new PieceIngredient(R.string.ingredient_cherries_candied, 0.84f),
        new PieceIngredient(R.string.ingredient_cherries_dried, 0.6f),
        new PieceIngredient(R.string.ingredient_cherries_fresh, 0.67628115f),
        new PieceIngredient(R.string.ingredient_cherries_frozen, 0.48f),
        new PieceIngredient(R.string.ingredient_cherry_concentrate, 1.42f),
        new PieceIngredient(R.string.ingredient_chickpea_flour, 0.35927436f),
        new PieceIngredient(R.string.ingredient_chives_fresh, 0.18f),
        new PieceIngredient(R.string.ingredient_chocolate_chips, 0.72f),
        new PieceIngredient(R.string.ingredient_chocolate_chopped, 0.72f),
        new PieceIngredient(R.string.ingredient_chocolate_chunks, 0.7185487f),
        new PieceIngredient(R.string.ingredient_cinnamon_sugar, 0.84534997f),
        new PieceIngredient(R.string.ingredient_cinnamon_sweet_bits, 0.591746f),
        new PieceIngredient(R.string.ingredient_cinnamon, 0.56f),
        new PieceIngredient(R.string.ingredient_cocoa_unsweetened, 0.36f),
        new PieceIngredient(R.string.ingredient_coconut_flakes, 0.25f),
        new PieceIngredient(R.string.ingredient_coconut_flour, 0.5410249f),
        new PieceIngredient(R.string.ingredient_coconut_milk_powder, 0.4818503f),
        new PieceIngredient(R.string.ingredient_coconut_milk, 1.0186485f),
        new PieceIngredient(R.string.ingredient_coconut_oil, 0.9552471f),
        new PieceIngredient(R.string.ingredient_coconut_sugar, 0.65092057f),
        new PieceIngredient(R.string.ingredient_coconut_sweetened_shredded, 0.35927436f),
        new PieceIngredient(R.string.ingredient_coconut_toasted, 0.35927436f),
        new PieceIngredient(R.string.ingredient_coconut_unsweetened_desiccated, 0.35927436f),
        new PieceIngredient(R.string.ingredient_coconut_unsweetened_large_flakes, 0.25360543f),
        new PieceIngredient(R.string.ingredient_coconut_unsweetened_shredded, 0.22401813f),
        new PieceIngredient(R.string.ingredient_coffee_beans, 0.6f),
        new PieceIngredient(R.string.ingredient_coffee_powder, 0.4f),
        new PieceIngredient(R.string.ingredient_confectioners_sugar_unsifted, 0.48f),
        new PieceIngredient(R.string.ingredient_cookie_crumbs, 0.36f),
        new PieceIngredient(R.string.ingredient_corn_flour, 0.62f),
        new PieceIngredient(R.string.ingredient_corn_popped, 0.022f),
        new PieceIngredient(R.string.ingredient_corn_sweet, 0.61f),
        new PieceIngredient(R.string.ingredient_corn_syrup, 1.38f),
        new PieceIngredient(R.string.ingredient_cornflakes, 0.117f),
        new PieceIngredient(R.string.ingredient_cornmeal_whole, 0.5832925f),
        new PieceIngredient(R.string.ingredient_cornmeal_yellow_quaker, 0.6593741f),
        new PieceIngredient(R.string.ingredient_cornstarch, 0.47f),
        new PieceIngredient(R.string.ingredient_cracked_wheat, 0.6297868f),
        new PieceIngredient(R.string.ingredient_cranberries_dried, 0.48f),
        new PieceIngredient(R.string.ingredient_cranberries_fresh, 0.42f),
        new PieceIngredient(R.string.ingredient_cranberries_frozen, 0.42f),
        new PieceIngredient(R.string.ingredient_cream_cheese, 0.95f),
        new PieceIngredient(R.string.ingredient_cream_of_coconut, 1.200399f),
        new PieceIngredient(R.string.ingredient_cream, 1f),
        new PieceIngredient(R.string.ingredient_crystallized_ginger, 0.7777233f),
        new PieceIngredient(R.string.ingredient_currants, 0.6001995f),
        new PieceIngredient(R.string.ingredient_dates_chopped, 0.6297868f),
        new PieceIngredient(R.string.ingredient_demerara_sugar, 0.9298866f),
        new PieceIngredient(R.string.ingredient_double_cream, 0.94f),
        new PieceIngredient(R.string.ingredient_dried_blueberry_powder, 0.473396f),
        new PieceIngredient(R.string.ingredient_dried_milk, 0.473396f),
        new PieceIngredient(R.string.ingredient_dried_nonfat_milk, 0.473396f),
        new PieceIngredient(R.string.ingredient_dried_potato_flakes, 0.3635011f),
        new PieceIngredient(R.string.ingredient_dried_whole_milk, 0.4226757f),
        new PieceIngredient(R.string.ingredient_durum_flour, 0.5241179f),
        new PieceIngredient(R.string.ingredient_easy_roll_dough_improver, 0.61f),
        new PieceIngredient(R.string.ingredient_espresso_powder, 0.7465f),
        new PieceIngredient(R.string.ingredient_everything_bagel_topping, 0.59174496f),
        new PieceIngredient(R.string.ingredient_feta, 0.48f),
        new PieceIngredient(R.string.ingredient_figs_dried_chopped, 0.6297868f),
        new PieceIngredient(R.string.ingredient_first_clear_flour, 0.44803625f),
        new PieceIngredient(R.string.ingredient_flax_meal, 0.4226757f),
        new PieceIngredient(R.string.ingredient_flaxseed, 0.7f),
        new PieceIngredient(R.string.ingredient_flour, 0.634f),
        new PieceIngredient(R.string.ingredient_french_style_flour, 0.50721085f),
        new PieceIngredient(R.string.ingredient_fruitcake_fruit_blend, 0.50721085f),
        new PieceIngredient(R.string.ingredient_garlic_minced, 0.93f),
        new PieceIngredient(R.string.ingredient_garlic_peeled_sliced, 0.6297868f),
        new PieceIngredient(R.string.ingredient_garlic_sliced, 0.63f),
        new PieceIngredient(R.string.ingredient_ginger_fresh_sliced, 0.963699f),
        new PieceIngredient(R.string.ingredient_ginger_sliced, 0.96f),
        new PieceIngredient(R.string.ingredient_gluten_free_all_purpose_baking_mix, 0.50721085f),
        new PieceIngredient(R.string.ingredient_gluten_free_all_purpose_flour, 0.6593741f),
        new PieceIngredient(R.string.ingredient_gluten_free_measure, 0.50721085f),
        new PieceIngredient(R.string.ingredient_graham_cracker_crumbs_boxed, 0.41844895f),
        new PieceIngredient(R.string.ingredient_graham_crackers_crumbs, 0.42f),
        new PieceIngredient(R.string.ingredient_graham_crackers_crushed, 0.6f),
        new PieceIngredient(R.string.ingredient_granola, 0.47762355f),
        new PieceIngredient(R.string.ingredient_grape_nuts, 0.4818503f),
        new PieceIngredient(R.string.ingredient_green_peas, 0.84f),
        new PieceIngredient(R.string.ingredient_half_half_cream, 0.95f),
        new PieceIngredient(R.string.ingredient_harvest_grains_blend, 0.62556005f),
        new PieceIngredient(R.string.ingredient_hazelnut_flour, 0.37618136f),
        new PieceIngredient(R.string.ingredient_hazelnut_praline_paste, 1.3187482f),
        new PieceIngredient(R.string.ingredient_hazelnut_spread, 1.3525623f),
        new PieceIngredient(R.string.ingredient_hazelnuts_whole, 0.6001995f),
        new PieceIngredient(R.string.ingredient_hazelnuts, 0.6f),
        new PieceIngredient(R.string.ingredient_heavy_cream, 0.994f),
        new PieceIngredient(R.string.ingredient_hi_maize_natural_fiber, 0.54102397f),
        new PieceIngredient(R.string.ingredient_high_gluten_flour, 0.50721085f),
        new PieceIngredient(R.string.ingredient_honey, 1.44f),
        new PieceIngredient(R.string.ingredient_honey, 1.42f),
        new PieceIngredient(R.string.ingredient_icecream, 0.554f),
        new PieceIngredient(R.string.ingredient_instant_clear_jel, 1.17f),
        new PieceIngredient(R.string.ingredient_irish_style_flour, 0.4649433f),
        new PieceIngredient(R.string.ingredient_italian_style_flour, 0.44803625f),
        new PieceIngredient(R.string.ingredient_jam_preserves, 1.4370949f),
        new PieceIngredient(R.string.ingredient_jam, 1.3f),
        new PieceIngredient(R.string.ingredient_jammy_bits, 0.7777233f),
        new PieceIngredient(R.string.ingredient_keto_wheat_flour, 0.50721085f),
        new PieceIngredient(R.string.ingredient_key_lime_juice, 0.95947385f),
        new PieceIngredient(R.string.ingredient_kidney_beans, 0.75f),
        new PieceIngredient(R.string.ingredient_lard, 0.9552471f),
        new PieceIngredient(R.string.ingredient_leeks_diced, 0.39f),
        new PieceIngredient(R.string.ingredient_lemon_juice_powder, 0.61f),
        new PieceIngredient(R.string.ingredient_lentils, 0.89f),
        new PieceIngredient(R.string.ingredient_light_cream, 0.95f),
        new PieceIngredient(R.string.ingredient_lime_juice_powder, 0.61f),
        new PieceIngredient(R.string.ingredient_macadamia_nuts_whole, 0.6297868f),
        new PieceIngredient(R.string.ingredient_macadamia_nuts, 0.63f),
        new PieceIngredient(R.string.ingredient_malt_syrup, 1.45f),
        new PieceIngredient(R.string.ingredient_malted_milk_powder, 0.59174496f),
        new PieceIngredient(R.string.ingredient_malted_wheat_flakes, 0.5410249f),
        new PieceIngredient(R.string.ingredient_maple_sugar, 0.6593741f),
        new PieceIngredient(R.string.ingredient_maple_syrup, 1.3187482f),
        new PieceIngredient(R.string.ingredient_maple_syrup, 1.32f),
        new PieceIngredient(R.string.ingredient_marshmallow_crème, 0.35927436f),
        new PieceIngredient(R.string.ingredient_marshmallow_fluff, 0.5410249f),
        new PieceIngredient(R.string.ingredient_marshmallows_mini, 0.18175055f),
        new PieceIngredient(R.string.ingredient_marzipan, 1.2257595f),
        new PieceIngredient(R.string.ingredient_masa_harina, 0.3930884f),
        new PieceIngredient(R.string.ingredient_mascarpone_cheese, 0.95947385f),
        new PieceIngredient(R.string.ingredient_mashed_potatoes, 0.90029925f),
        new PieceIngredient(R.string.ingredient_mashed_sweet_potatoes, 1.0144217f),
        new PieceIngredient(R.string.ingredient_mayonnaise, 0.9552471f),
        new PieceIngredient(R.string.ingredient_medium_rye_flour, 0.44803625f),
        new PieceIngredient(R.string.ingredient_meringue_powder, 0.727001f),
        new PieceIngredient(R.string.ingredient_milk_evaporated, 0.9552471f),
        new PieceIngredient(R.string.ingredient_milk_fresh, 0.95947385f),
        new PieceIngredient(R.string.ingredient_milk_powdered, 0.56f),
        new PieceIngredient(R.string.ingredient_milk, 1.03f),
        new PieceIngredient(R.string.ingredient_millet_whole, 0.870712f),
        new PieceIngredient(R.string.ingredient_mineral_water, 1.035f),
        new PieceIngredient(R.string.ingredient_mini_chocolate_chips, 0.748136f),
        new PieceIngredient(R.string.ingredient_molasses, 1.4370949f),
        new PieceIngredient(R.string.ingredient_mozzarella, 0.48f),
        new PieceIngredient(R.string.ingredient_muesli, 0.37f),
        new PieceIngredient(R.string.ingredient_mushrooms_sliced, 0.32968706f),
        new PieceIngredient(R.string.ingredient_mushrooms_sliced, 0.33f),
        new PieceIngredient(R.string.ingredient_non_diastatic_malt_powder, 0.61f),
        new PieceIngredient(R.string.ingredient_oat_bran, 0.44803625f),
        new PieceIngredient(R.string.ingredient_oat_flour, 0.38886166f),
        new PieceIngredient(R.string.ingredient_oats_old_fashioned, 0.37618136f),
        new PieceIngredient(R.string.ingredient_oats, 0.4f),
        new PieceIngredient(R.string.ingredient_oil, 0.92f),
        new PieceIngredient(R.string.ingredient_olive_oil, 0.84534997f),
        new PieceIngredient(R.string.ingredient_olives_sliced, 0.6001995f),
        new PieceIngredient(R.string.ingredient_olives, 0.65f),
        new PieceIngredient(R.string.ingredient_onions_chopped, 0.22f),
        new PieceIngredient(R.string.ingredient_onions_diced, 0.6f),
        new PieceIngredient(R.string.ingredient_onions_fresh_diced, 0.6001995f),
        new PieceIngredient(R.string.ingredient_onions_minced, 0.13f),
        new PieceIngredient(R.string.ingredient_paleo_baking_flour, 0.43958274f),
        new PieceIngredient(R.string.ingredient_palm_shortening, 0.76081496f),
        new PieceIngredient(R.string.ingredient_parmesan_grated, 0.42f),
        new PieceIngredient(R.string.ingredient_passion_fruit_purée, 0.761f),
        new PieceIngredient(R.string.ingredient_pasta_flour_blend, 0.61287975f),
        new PieceIngredient(R.string.ingredient_pasta, 0.39f),
        new PieceIngredient(R.string.ingredient_pastry_flour_blend, 0.47762355f),
        new PieceIngredient(R.string.ingredient_pastry_flour, 0.44803625f),
        new PieceIngredient(R.string.ingredient_peaches_diced, 0.72f),
        new PieceIngredient(R.string.ingredient_peaches_peeled_diced, 0.7185487f),
        new PieceIngredient(R.string.ingredient_peanut_butter, 1.1412244f),
        new PieceIngredient(R.string.ingredient_peanuts_whole_shelled, 0.6001995f),
        new PieceIngredient(R.string.ingredient_peanuts, 0.53f),
        new PieceIngredient(R.string.ingredient_pears_diced, 0.69f),
        new PieceIngredient(R.string.ingredient_pears_peeled_diced, 0.6889614f),
        new PieceIngredient(R.string.ingredient_pecan_meal, 0.33814058f),
        new PieceIngredient(R.string.ingredient_pecans_diced, 0.4818503f),
        new PieceIngredient(R.string.ingredient_pecans_diced, 0.49f),
        new PieceIngredient(R.string.ingredient_peppers, 0.6f),
        new PieceIngredient(R.string.ingredient_pie_filling_enhancer, 0.777722f),
        new PieceIngredient(R.string.ingredient_pine_nuts, 0.6001995f),
        new PieceIngredient(R.string.ingredient_pine_nuts, 0.6f),
        new PieceIngredient(R.string.ingredient_pineapple_crushed_drained, 1.0820498f),
        new PieceIngredient(R.string.ingredient_pineapple_diced, 0.72f),
        new PieceIngredient(R.string.ingredient_pineapple_dried, 0.6001995f),
        new PieceIngredient(R.string.ingredient_pineapple_dried, 0.6f),
        new PieceIngredient(R.string.ingredient_pineapple_fresh_canned_diced, 0.7185487f),
        new PieceIngredient(R.string.ingredient_pistachio_nuts_shelled, 0.50721085f),
        new PieceIngredient(R.string.ingredient_pistachio_paste, 1.318746f),
        new PieceIngredient(R.string.ingredient_pistachio, 0.5f),
        new PieceIngredient(R.string.ingredient_pizza_dough_flavor, 0.405f),
        new PieceIngredient(R.string.ingredient_pizza_flour_blend, 0.5241179f),
        new PieceIngredient(R.string.ingredient_pizza_sauce, 0.963699f),
        new PieceIngredient(R.string.ingredient_polenta_coarse_ground_cornmeal, 0.6889614f),
        new PieceIngredient(R.string.ingredient_poppy_seeds, 0.61f),
        new PieceIngredient(R.string.ingredient_poppy_seeds, 0.61f),
        new PieceIngredient(R.string.ingredient_potato_flour, 0.777722f),
        new PieceIngredient(R.string.ingredient_potato_starch, 0.6424671f),
        new PieceIngredient(R.string.ingredient_potatoes_mashed, 0.9f),
        new PieceIngredient(R.string.ingredient_pumpernickel_flour, 0.44803625f),
        new PieceIngredient(R.string.ingredient_pumpkin_canned, 0.96f),
        new PieceIngredient(R.string.ingredient_pumpkin_purée, 0.95947385f),
        new PieceIngredient(R.string.ingredient_quinoa_cooked, 0.7777233f),
        new PieceIngredient(R.string.ingredient_quinoa_cooked, 0.78f),
        new PieceIngredient(R.string.ingredient_quinoa_flour, 0.4649433f),
        new PieceIngredient(R.string.ingredient_quinoa_whole, 0.748136f),
        new PieceIngredient(R.string.ingredient_quinoa, 0.75f),
        new PieceIngredient(R.string.ingredient_raisins_loose, 0.6297868f),
        new PieceIngredient(R.string.ingredient_raisins_packed, 0.7185487f),
        new PieceIngredient(R.string.ingredient_raisins, 0.69f),
        new PieceIngredient(R.string.ingredient_rapseed, 0.77f),
        new PieceIngredient(R.string.ingredient_raspberries_fresh, 0.50721085f),
        new PieceIngredient(R.string.ingredient_raspberries, 0.51f),
        new PieceIngredient(R.string.ingredient_rhubarb_diced, 0.51f),
        new PieceIngredient(R.string.ingredient_rhubarb_sliced, 0.50721085f),
        new PieceIngredient(R.string.ingredient_rice_flour_white, 0.6001995f),
        new PieceIngredient(R.string.ingredient_rice_krispies, 0.118349195f),
        new PieceIngredient(R.string.ingredient_rice_long_grain_dry, 0.8368979f),
        new PieceIngredient(R.string.ingredient_rice, 0.72f),
        new PieceIngredient(R.string.ingredient_ricotta, 0.96f),
        new PieceIngredient(R.string.ingredient_rye_bread_improver, 0.47f),
        new PieceIngredient(R.string.ingredient_rye_chops, 0.50721085f),
        new PieceIngredient(R.string.ingredient_rye_flakes, 0.5241179f),
        new PieceIngredient(R.string.ingredient_rye_flour_blend, 0.44803625f),
        new PieceIngredient(R.string.ingredient_salad_green, 0.06f),
        new PieceIngredient(R.string.ingredient_salt_kosher_diamond_crystal, 0.85f),
        new PieceIngredient(R.string.ingredient_salt_kosher_morton, 1.706f),
        new PieceIngredient(R.string.ingredient_salt_table, 1.92f),
        new PieceIngredient(R.string.ingredient_salt, 1.23f),
        new PieceIngredient(R.string.ingredient_scallions_sliced, 0.27051246f),
        new PieceIngredient(R.string.ingredient_scallions_sliced, 0.27f),
        new PieceIngredient(R.string.ingredient_self_rising_flour, 0.47762355f),
        new PieceIngredient(R.string.ingredient_semolina_flour, 0.6889614f),
        new PieceIngredient(R.string.ingredient_sesame_seeds, 0.6f),
        new PieceIngredient(R.string.ingredient_shallots_peeled_sliced, 0.6593741f),
        new PieceIngredient(R.string.ingredient_shallots_sliced, 0.66f),
        new PieceIngredient(R.string.ingredient_six_grain_blend, 0.5410249f),
        new PieceIngredient(R.string.ingredient_snow_white_non_melting_topping_sugar, 0.4818503f),
        new PieceIngredient(R.string.ingredient_sorghum_flour, 0.5832925f),
        new PieceIngredient(R.string.ingredient_sour_cream, 0.95947385f),
        new PieceIngredient(R.string.ingredient_sour_cream, 1f),
        new PieceIngredient(R.string.ingredient_sour_milk, 0.98f),
        new PieceIngredient(R.string.ingredient_soy_flour, 0.59174496f),
        new PieceIngredient(R.string.ingredient_soybeans, 0.74f),
        new PieceIngredient(R.string.ingredient_sparkling_sugar, 0.963699f),
        new PieceIngredient(R.string.ingredient_spelt_flour, 0.41844895f),
        new PieceIngredient(R.string.ingredient_spinach_frozen, 1.046f),
        new PieceIngredient(R.string.ingredient_spinach_leaves, 0.08f),
        new PieceIngredient(R.string.ingredient_sprouted_wheat_flour, 0.47762355f),
        new PieceIngredient(R.string.ingredient_steel_cut_oats, 0.591746f),
        new PieceIngredient(R.string.ingredient_sticky_bun_sugar, 0.41844895f),
        new PieceIngredient(R.string.ingredient_strawberries_fresh_sliced, 0.7058684f),
        new PieceIngredient(R.string.ingredient_strawberries_sliced, 0.706f),
        new PieceIngredient(R.string.ingredient_sugar_brown, 0.9f),
        new PieceIngredient(R.string.ingredient_sugar_granulated_white, 0.8368979f),
        new PieceIngredient(R.string.ingredient_sugar_granulated, 0.8453f),
        new PieceIngredient(R.string.ingredient_sugar_powdered, 0.507f),
        new PieceIngredient(R.string.ingredient_sugar_substitute_splenda, 0.105668925f),
        new PieceIngredient(R.string.ingredient_sundried_tomatoes_dry_pack, 0.7185487f),
        new PieceIngredient(R.string.ingredient_sunflower_seeds, 0.59174496f),
        new PieceIngredient(R.string.ingredient_sunflower_seeds, 0.62f),
        new PieceIngredient(R.string.ingredient_super_ten_blend, 0.44803625f),
        new PieceIngredient(R.string.ingredient_sweet_ground_chocolate_cocoa_blend, 0.473396f),
        new PieceIngredient(R.string.ingredient_sweetened_condensed_milk, 1.318746f),
        new PieceIngredient(R.string.ingredient_swiss_grated, 0.48f),
        new PieceIngredient(R.string.ingredient_tahini_paste, 1.0820498f),
        new PieceIngredient(R.string.ingredient_tahini_paste, 1.08f),
        new PieceIngredient(R.string.ingredient_tapioca_quick_cooking, 0.71f),
        new PieceIngredient(R.string.ingredient_tapioca_starch_flour, 0.47762355f),
        new PieceIngredient(R.string.ingredient_teff_flour, 0.5706122f),
        new PieceIngredient(R.string.ingredient_the_works_bread_topping, 0.59174496f),
        new PieceIngredient(R.string.ingredient_toasted_almond_flour, 0.4057687f),
        new PieceIngredient(R.string.ingredient_toffee_chunks, 0.6593741f),
        new PieceIngredient(R.string.ingredient_tomato_paste, 0.98f),
        new PieceIngredient(R.string.ingredient_tomatoes_sundried, 0.72f),
        new PieceIngredient(R.string.ingredient_turbinado_sugar_raw, 0.7608163f),
        new PieceIngredient(R.string.ingredient_unbleached_cake_flour, 0.50721085f),
        new PieceIngredient(R.string.ingredient_vanilla_extract, 1.493f),
        new PieceIngredient(R.string.ingredient_vegetable_oil, 0.8368979f),
        new PieceIngredient(R.string.ingredient_vegetable_shortening, 0.777722f),
        new PieceIngredient(R.string.ingredient_vital_wheat_gluten, 0.61f),
        new PieceIngredient(R.string.ingredient_walnuts_chopped, 0.47762355f),
        new PieceIngredient(R.string.ingredient_walnuts_chopped, 0.48f),
        new PieceIngredient(R.string.ingredient_walnuts_whole, 0.5410249f),
        new PieceIngredient(R.string.ingredient_walnuts, 0.54f),
        new PieceIngredient(R.string.ingredient_water, 0.95947385f),
        new PieceIngredient(R.string.ingredient_water, 0.997f),
        new PieceIngredient(R.string.ingredient_wheat_berries_red, 0.7777233f),
        new PieceIngredient(R.string.ingredient_wheat_berries, 0.78f),
        new PieceIngredient(R.string.ingredient_wheat_bran, 0.27051246f),
        new PieceIngredient(R.string.ingredient_wheat_germ, 0.473396f),
        new PieceIngredient(R.string.ingredient_whipped_cream, 0.496f),
        new PieceIngredient(R.string.ingredient_white_chocolate_chips, 0.7185487f),
        new PieceIngredient(R.string.ingredient_white_rye_flour, 0.44803625f),
        new PieceIngredient(R.string.ingredient_white_whole_wheat_flour, 0.47762355f),
        new PieceIngredient(R.string.ingredient_whole_grain_flour_blend, 0.47762355f),
        new PieceIngredient(R.string.ingredient_whole_wheat_flour_premium, 0.47762355f),
        new PieceIngredient(R.string.ingredient_whole_wheat_pastry_flour, 0.4057687f),
        new PieceIngredient(R.string.ingredient_yeast, 0.95f),
        new PieceIngredient(R.string.ingredient_yogurt, 1.06f),
        new PieceIngredient(R.string.ingredient_zucchini_shredded, 0.65f)
    );
  }

  /**
   * Private, so the class cannot be instantiated anywhere else and INSTANCE stays the only object.
   * The constructor runs while the static fields are still unset, so it must stay free of any
   * reads of them.
   */
  private IngredientCatalog() {
    // Singleton
  }

  /**
   * The default PieceIngredient.
   */
  @NotNull
  public final PieceIngredient getDefaultIngredient() {
    // Returns the same unnamed object on every call, with no side effects and no use of
    // DrabeLioApp. It can therefore be called before the application instance is available, unlike
    // resolveDefaultIngredient. It never returns the named copy, even after that copy has been
    // built.
    return DEFAULT_INGREDIENT;
  }

  /**
   * The default PieceIngredient, (will be initialized lazy, when we get the context from DrabeLioApp);
   */
  @NotNull
  public final Ingredient resolveDefaultIngredient() {
    // Lazy because reading a string resource needs the application instance from DrabeLioApp, which
    // the static initializer cannot rely on. The check is plain and unguarded, so two first calls
    // at the same time can each build an object; the one stored last is kept.
    if (namedDefaultIngredient == null) {
      // Copies the id and the value from DEFAULT_INGREDIENT through getPieces and getAmount, and
      // adds the string that getString returns for that same id as a third argument. For the
      // current data, the result carries R.string.ingredient_flour, 0.634f and the text of that
      // resource. Because the id given to getString is the value getPieces returns, pointing
      // DEFAULT_INGREDIENT at another resource changes the name with it. The text is resolved in
      // whatever configuration is active at this first call and is never refreshed, since the
      // cached object is returned from then on.
      namedDefaultIngredient = new PieceIngredient(
          DEFAULT_INGREDIENT.getPieces(),
          DEFAULT_INGREDIENT.getAmount(),
          DrabeLioApp.Companion.getInstance().getString(DEFAULT_INGREDIENT.getPieces())
      );
    }
    // Non-null here: the branch above either found a stored object or just stored a freshly built
    // one, and the field is only ever assigned non-null values. That is what keeps the @NotNull
    // return type true despite the @Nullable field. Second and later calls return the same cached
    // object, so two calls in a row compare equal with ==, unless two first calls overlapped.
    return namedDefaultIngredient;
  }

  /**
   * Returns the shared INGREDIENTS list itself, not a copy, so repeated calls return the same
   * object. A caller holding the list sees changes made through any other caller. Code that needs
   * to filter or reorder entries for its own use has to copy them first, for example into a new
   * ArrayList, to leave the catalog as written.
   */
  @NotNull
  public final ArrayList<PieceIngredient> getIngredients() {
    // The list holds only the two-argument entries from the static block. Neither the unnamed
    // default nor the named object from resolveDefaultIngredient is ever added to it, so neither
    // can be found here by reference.
    return INGREDIENTS;
  }

}
