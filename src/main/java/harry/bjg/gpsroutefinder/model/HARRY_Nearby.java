/*
 * Builds the fixed list of place types for one named category, each item carrying a label, a
 * drawable resource and a category string. Every construction also appends its items to one static
 * list shared by all instances, so fullItems holds the items of every category built so far, in
 * construction order. clearFullItem empties that shared list, and the static getter and setter
 * expose or replace it.
 */
package harry.bjg.gpsroutefinder.model;

import harry.bjg.gpsroutefinder.R;

import java.util.ArrayList;

public class HARRY_Nearby {
    private String name;
    /**
     * Items of this instance's category only; left null when the constructor's name matches no
     * case.
     */
    private ArrayList<HARRY_NearbyItem> nearbyItems;
    /**
     * Shared by every instance and only grows until cleared or replaced; building all eleven
     * categories once gives 3+3+3+6+3+3+3+6+3+3+6 = 42 items, and building them again without
     * clearFullItem appends another 42.
     */
    private static ArrayList<HARRY_NearbyItem> fullItems = new ArrayList<>();

    /**
     * The name must match a case label exactly, including letter case and spacing; any other
     * string leaves nearbyItems null and adds nothing to fullItems, and a null name throws
     * NullPointerException from the string switch.
     */
    public HARRY_Nearby(String name) {
        this.name = name;
        // Each case makes a new list, fills it, then adds the same item objects to fullItems, so
        // every item is referenced from both lists.
        switch (name){
            // This case's items carry the category string "Travel", not the "TRAVEL" used to
            // select it; every other case passes its own label unchanged.
            case "TRAVEL":
                nearbyItems = new ArrayList<>();
                nearbyItems.add(new HARRY_NearbyItem("Airports", R.drawable.ic_nearby_air_ports,"Travel"));
                nearbyItems.add(new HARRY_NearbyItem("Railway Station", R.drawable.ic_nearby_railway_station,"Travel"));
                nearbyItems.add(new HARRY_NearbyItem("Bus Stop", R.drawable.ic_nearby_bus_stop,"Travel"));
                fullItems.addAll(nearbyItems);
                break;
            case "FINANCE":
                nearbyItems = new ArrayList<>();
                nearbyItems.add(new HARRY_NearbyItem("Bank", R.drawable.ic_nearby_bank,"FINANCE"));
                nearbyItems.add(new HARRY_NearbyItem("ATM", R.drawable.ic_nearby_atm,"FINANCE"));
                nearbyItems.add(new HARRY_NearbyItem("Currency Changer", R.drawable.ic_nearby_currency_changer,"FINANCE"));
                fullItems.addAll(nearbyItems);
                break;
            case "RELIGION":
                nearbyItems = new ArrayList<>();
                nearbyItems.add(new HARRY_NearbyItem("Mosque", R.drawable.ic_nearby_mosque,"RELIGION"));
                nearbyItems.add(new HARRY_NearbyItem("Church", R.drawable.ic_nearby_church,"RELIGION"));
                nearbyItems.add(new HARRY_NearbyItem("Temple", R.drawable.ic_nearby_temple,"RELIGION"));
                fullItems.addAll(nearbyItems);
                break;
            // Matched only by the label exactly as written here, which its items also carry as
            // their category.
            case "HEATH & CARE":
                nearbyItems = new ArrayList<>();
                nearbyItems.add(new HARRY_NearbyItem("Hospital", R.drawable.ic_nearby_hospital,"HEATH & CARE"));
                nearbyItems.add(new HARRY_NearbyItem("Dentist", R.drawable.ic_nearby_dentist,"HEATH & CARE"));
                nearbyItems.add(new HARRY_NearbyItem("Doctor", R.drawable.ic_nearby_doctor,"HEATH & CARE"));
                nearbyItems.add(new HARRY_NearbyItem("Ambulance", R.drawable.ic_nearby_ambulance,"HEATH & CARE"));
                nearbyItems.add(new HARRY_NearbyItem("Fire Station", R.drawable.ic_nearby_fire_station,"HEATH & CARE"));
                nearbyItems.add(new HARRY_NearbyItem("Rescue Center", R.drawable.ic_nearby_rescue_center,"HEATH & CARE"));
                fullItems.addAll(nearbyItems);
                break;
            case "FUEL & MAINTENANCE":
                nearbyItems = new ArrayList<>();
                nearbyItems.add(new HARRY_NearbyItem("Gas Station", R.drawable.ic_nearby_gas_station,"FUEL & MAINTENANCE"));
                nearbyItems.add(new HARRY_NearbyItem("Petrol Pump", R.drawable.ic_nearby_petrol_pump,"FUEL & MAINTENANCE"));
                nearbyItems.add(new HARRY_NearbyItem("Auto Mechanic", R.drawable.ic_oc_nearby_auto_mechanic,"FUEL & MAINTENANCE"));
                fullItems.addAll(nearbyItems);
                break;
            case "FOOD & CONFECTIONERS":
                nearbyItems = new ArrayList<>();
                nearbyItems.add(new HARRY_NearbyItem("Hotel", R.drawable.ic_nearby_hotel,"FOOD & CONFECTIONERS"));
                nearbyItems.add(new HARRY_NearbyItem("Cafe", R.drawable.ic_nearby_cafe,"FOOD & CONFECTIONERS"));
                nearbyItems.add(new HARRY_NearbyItem("Bakery", R.drawable.ic_nearby_bakery,"FOOD & CONFECTIONERS"));
                fullItems.addAll(nearbyItems);
                break;
            case "SHOPPING CENTERS":
                nearbyItems = new ArrayList<>();
                nearbyItems.add(new HARRY_NearbyItem("Shopping Mall", R.drawable.ic_nearby_shopping_mall,"SHOPPING CENTERS"));
                nearbyItems.add(new HARRY_NearbyItem("Jewelry Store", R.drawable.ic_nearby_jewelry_store,"SHOPPING CENTERS"));
                nearbyItems.add(new HARRY_NearbyItem("Shoe Store", R.drawable.ic_nearby_shoe_store,"SHOPPING CENTERS"));
                fullItems.addAll(nearbyItems);
                break;
            case "ENTERTAINMENT":
                nearbyItems = new ArrayList<>();
                nearbyItems.add(new HARRY_NearbyItem("Beauty Salon", R.drawable.ic_nearby_beauty_salon,"ENTERTAINMENT"));
                nearbyItems.add(new HARRY_NearbyItem("Cinema", R.drawable.ic_nearby_cinema,"ENTERTAINMENT"));
                nearbyItems.add(new HARRY_NearbyItem("Bar Club", R.drawable.ic_nearby_bar_club,"ENTERTAINMENT"));
                nearbyItems.add(new HARRY_NearbyItem("Casino", R.drawable.ic_nearby_casino,"ENTERTAINMENT"));
                nearbyItems.add(new HARRY_NearbyItem("Snooker Club", R.drawable.ic_nearby_snooker_club,"ENTERTAINMENT"));
                nearbyItems.add(new HARRY_NearbyItem("Bowling", R.drawable.ic_nearby_bowling,"ENTERTAINMENT"));
                fullItems.addAll(nearbyItems);
                break;
            case "EDUCATION":
                nearbyItems = new ArrayList<>();
                nearbyItems.add(new HARRY_NearbyItem("School", R.drawable.ic_nearby_school,"EDUCATION"));
                nearbyItems.add(new HARRY_NearbyItem("College", R.drawable.ic_nearby_college,"EDUCATION"));
                nearbyItems.add(new HARRY_NearbyItem("University", R.drawable.ic_nearby_university,"EDUCATION"));
                fullItems.addAll(nearbyItems);
                break;
            case "MEDICAL":
                nearbyItems = new ArrayList<>();
                nearbyItems.add(new HARRY_NearbyItem("Pet Store", R.drawable.ic_nearby_pet_store,"MEDICAL"));
                nearbyItems.add(new HARRY_NearbyItem("Pharmacy", R.drawable.ic_nearby_pharmacy,"MEDICAL"));
                nearbyItems.add(new HARRY_NearbyItem("Medical College", R.drawable.ic_nearby_medical_college,"MEDICAL"));
                fullItems.addAll(nearbyItems);
                break;
            case "VISITING PLACES":
                nearbyItems = new ArrayList<>();
                nearbyItems.add(new HARRY_NearbyItem("Park", R.drawable.ic_nearby_park,"VISITING PLACES"));
                nearbyItems.add(new HARRY_NearbyItem("Stadium", R.drawable.ic_nearby_stadium,"VISITING PLACES"));
                nearbyItems.add(new HARRY_NearbyItem("Sports Club", R.drawable.ic_nearby_sports_club,"VISITING PLACES"));
                nearbyItems.add(new HARRY_NearbyItem("Historical Places", R.drawable.ic_nearby_historical_places,"VISITING PLACES"));
                nearbyItems.add(new HARRY_NearbyItem("Zoo", R.drawable.ic_nearby_zoo,"VISITING PLACES"));
                nearbyItems.add(new HARRY_NearbyItem("Museum", R.drawable.ic_nearby_museum,"VISITING PLACES"));
                fullItems.addAll(nearbyItems);
                break;
        }
    }

    public String getName() {
        return name;
    }

    /**
     * Changes only the label; the item list built in the constructor is not rebuilt.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the instance's own list rather than a copy, so a caller's changes show up here;
     * fullItems holds the same item objects but is a separate list.
     */
    public ArrayList<HARRY_NearbyItem> getNearbyItems() {
        return nearbyItems;
    }

    /**
     * Replaces only this instance's list; fullItems keeps whatever the constructor appended.
     */
    public void setNearbyItems(ArrayList<HARRY_NearbyItem> nearbyItems) {
        this.nearbyItems = nearbyItems;
    }

    /**
     * Returns the shared static list itself, so changes by any caller are seen everywhere and by
     * later constructors that append to it.
     */
    public static ArrayList<HARRY_NearbyItem> getFullItems() {
        return fullItems;
    }

    /**
     * Swaps the list that later constructors append to, for every instance; after passing null,
     * constructing any matching category throws NullPointerException at addAll, and so does
     * clearFullItem.
     */
    public static void setFullItems(ArrayList<HARRY_NearbyItem> fullItems) {
        HARRY_Nearby.fullItems = fullItems;
    }

    /**
     * Empties the shared list in place; calling it before building the categories again keeps
     * fullItems from holding each item twice.
     */
    public static void clearFullItem(){
        fullItems.clear();
    }
}
