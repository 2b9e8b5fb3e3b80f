/*
 * Loads one page of responsibles into one of four module lists chosen by type, 1 through 4. Page 1
 * clears module.responsibles and the chosen list; each result is cached through the module and
 * appended to the chosen list, which then goes to the callback.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ResponsibleTypedListSuccess implements DataCallback.SuccessCallback
    {
        final BulletinModule module;

        final int page;

        /**
         * Selects the target list: 1 pendingResponsibles, 2 pendingResponsibleXias, 3
         * pendingParticipates, 4 pendingParticipateXias.
         */
        final int type;

        final ModuleCallback.ResponsibleListCallback callback;

        ResponsibleTypedListSuccess(BulletinModule module, int page, int type,
                ModuleCallback.ResponsibleListCallback callback) {
            this.module = module;
            this.page = page;
            this.type = type;
            this.callback = callback;
        }


        @Override
        public void onSuccess(JSONObject data) throws JSONException {
            if (page == 1)
            {
                // Cleared on page 1 for every type, even one outside 1 to 4.
                module.responsibles.clear();
                if (type == 1)
                {
                    module.pendingResponsibles.clear();
                }
                else if (type == 2)
                {
                    module.pendingResponsibleXias.clear();
                }
                else if (type == 3)
                {
                    module.pendingParticipates.clear();
                }
                else if (type == 4)
                {
                    module.pendingParticipateXias.clear();
                }
            }
            // Results are cached for any type, but only types 1 to 4 add them to a list.
            JSONArray arr = data.getJSONArray("results");
            // Appended in response order after any entries from earlier pages.
            for (int i = 0; i < arr.length(); i++)
            {
                TaskInfo.Responsible responsible = module.cacheResponsible(arr.get(i).toString(), false);

                if (type == 1)
                {
                    module.pendingResponsibles.add(responsible);
                }
                else if (type == 2)
                {
                    module.pendingResponsibleXias.add(responsible);
                }
                else if (type == 3)
                {
                    module.pendingParticipates.add(responsible);
                }
                else if (type == 4)
                {
                    module.pendingParticipateXias.add(responsible);
                }
            }

            // A type outside 1 to 4 never reaches the callback; e.g. type 3 on page 2 appends to
            // pendingParticipates and passes it with earlier pages included.
            if (null != callback)
            {
                if (type == 1)
                {
                    callback.onSuccess(module.pendingResponsibles);
                }
                else if (type == 2)
                {
                    callback.onSuccess(module.pendingResponsibleXias);
                }
                else if (type == 3)
                {
                    callback.onSuccess(module.pendingParticipates);
                }
                else if (type == 4)
                {
                    callback.onSuccess(module.pendingParticipateXias);
                }
            }

        }
    };
