/*
 * Models a three-level region tree in which each top-level entry holds second-level entries, and
 * those hold third-level entries; every level returns its name as picker text.
 */
package com.alralix.baihui.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class ProvinceBean {

    /**
     * Not read in Java: MainPresenter stores the whole bean as JSON and NewMerchantActivity reads
     * "lists" back from it.
     */
    private List<ListsBean> lists;

    /**
     * The picker shows each level through getPickerViewText.
     */
    public static class ListsBean implements IPickerViewData {
        private String id;
        private String name;
        /**
         * Has no initializer, so it is null until filled, and a walk down the tree must check it
         * before iterating.
         */
        private List<Lv2Bean> lv_2;

        public String getId() {
            return id;
        }

        public List<Lv2Bean> getLv_2() {
            return lv_2;
        }

        @Override
        public String getPickerViewText() {
            // Returns name unchanged, which is null when the field was never set.
            return name;
        }

        public static class Lv2Bean implements IPickerViewData {
            /**
             * Unlike ListsBean, this level exposes id and name as public fields with no getters,
             * so other code reads and writes them directly.
             */
            public String id;
            public String name;
            /**
             * Also null until filled; a second-level entry without children reads null here, not
             * an empty list.
             */
            private List<Lv3Bean> lv_3;

            public List<Lv3Bean> getLv_3() {
                return lv_3;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }

            public static class Lv3Bean implements IPickerViewData {
                /**
                 * The leaf level has only public id and name and no further children.
                 */
                public String id;
                public String name;

                @Override
                public String getPickerViewText() {
                    return name;
                }
            }
        }
    }
}
