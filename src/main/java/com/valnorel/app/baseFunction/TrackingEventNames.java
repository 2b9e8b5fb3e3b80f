/*
 * Holds the analytics event IDs the app reports, plus one method that sends a chosen ID to the
 * Umeng analytics library through MobclickAgent. Each field is a public static String whose value,
 * not its name, becomes the event ID, so the string text is what appears in reports. Callers read
 * a field and pass it to trackEvent. That method is an instance method, so callers need an object
 * of this class even though the names are static. The fields are grouped by screen, and several of
 * them hold identical text and therefore report under one shared ID.
 */
package com.valnorel.app.baseFunction;

import com.umeng.analytics.MobclickAgent;

/**
 * Acts as a registry of event ID strings plus the reporting call. No constructor is declared, so
 * Java supplies a public no-argument one, and that is how callers get the instance that trackEvent
 * needs. None of the fields is final, so none is a compile-time constant: a switch case label
 * cannot use them, and an assignment anywhere in the program changes the ID that later reads send.
 */
public class TrackingEventNames {
    /**
     * Only the literal is reported, so renaming this or any other field does not show in
     * analytics. Editing a literal, however, starts a new ID and leaves earlier counts under the
     * old one. Two styles of literal coexist in the class: all-lowercase snake case, as here, and
     * segment form such as Click_Page_Element with capitalised parts.
     */
    public static String clickBackForLogin = "click_back_for_login";


    /**
     * Segment-form literals read as action, then page, then element. In this group the leading
     * segment, Getfocus, Click or Logic, is what keeps events for the same login page apart.
     */
    public static String focusFirstLoginPageCompanyNameInput = "Getfocus_FirstLoginPage_CompanyNameInputBox";
    public static String focusFirstLoginPageCompanyEmailInput = "Getfocus_FirstLoginPage_CompanyEmailInputBox";
    public static String focusFirstLoginPageCodeInput = "Getfocus_FirstLoginPage_CodeInputBox";
    public static String clickFirstLoginPageLoginButton = "Click_FirstLoginPage_LoginButon";
    /**
     * Success and failure are two separate IDs rather than one ID with a result value, because
     * trackEvent forwards only a name and no attributes. A result can only be recorded by choosing
     * between the two fields.
     */
    public static String logicFirstLoginPageLoginSuccess = "Logic_FirstLoginPage_LoginSuccess";
    public static String logicFirstLoginPageLoginFail = "Logic_FirstLoginPage_LoginFail";


    /**
     * Plain lowercase IDs like these two carry no page segment, so the ID alone does not say which
     * screen reported it.
     */
    public static String clickForgotPassword = "click_forgot_password";
    public static String clickHavePassport = "click_have_passport";


    /**
     * IDs for the bulletin call list page: search, the Question, Questioned and ToBusiness
     * buttons, and a tap on a list row. The BulletinCallPage segment separates these from the same
     * element names used on the detail page below.
     */
    public static String clickBulletinCallPageSearchButton = "Click_BulletinCallPage_BulletinCallSearchButon";
    public static String clickBulletinCallPageQuestionButton = "Click_BulletinCallPage_QuestionButon";
    public static String clickBulletinCallPageQuestionedButton = "Click_BulletinCallPage_QuestionedButon";
    public static String clickBulletinCallPageToBusinessButton = "Click_BulletinCallPage_ToBusinessButon";
    public static String clickBulletinCallPageBulletinCallList = "Click_BulletinCallPage_BulletinCallList";


    /**
     * On the call detail page the item and connect sections have only unfold IDs. The win, trash
     * and proposed detail pages further down also define fold IDs.
     */
    public static String clickBulletinCallDetailPageItemUnfoldButton = "Click_BulletinCallDetailPage_ItemUnfoldButon";
    /**
     * Holds exactly the same text as the field above, so reporting through either field produces
     * one ID and the two counts cannot be told apart. The same holds for the ConnectUnfold pair
     * that follows.
     */
    public static String clickBulletinCallDetailPageItemUnfoldButton2 = "Click_BulletinCallDetailPage_ItemUnfoldButon";
    public static String clickBulletinCallDetailPageConnectUnfoldButton = "Click_BulletinCallDetailPage_ConnectUnfoldButon";
    public static String clickBulletinCallDetailPageConnectUnfoldButton2 = "Click_BulletinCallDetailPage_ConnectUnfoldButon";
    /**
     * The rest of this group covers going back, the Question, Questioned and ToBusiness buttons,
     * and the Dial, Confirm and Cancel buttons, all under the BulletinCallDetailPage segment.
     */
    public static String clickBulletinCallDetailPageGoBackButton = "Click_BulletinCallDetailPage_GoBackButon";
    public static String clickBulletinCallDetailPageQuestionButton = "Click_BulletinCallDetailPage_QuestionButon";
    public static String clickBulletinCallDetailPageQuestionedButton = "Click_BulletinCallDetailPage_QuestionedButon";
    public static String clickBulletinCallDetailPageToBusinessButton = "Click_BulletinCallDetailPage_ToBusinessButon";
    public static String clickBulletinCallDetailPageDialButton = "Click_BulletinCallDetailPage_DialButon";
    /**
     * Confirm and Cancel share the page segment with Dial. The same three element names appear
     * again for the proposed detail connect page, whose longer page segment keeps those counts
     * separate.
     */
    public static String clickBulletinCallDetailPageConfirmButton = "Click_BulletinCallDetailPage_ConfirmButon";
    public static String clickBulletinCallDetailPageCancelButton = "Click_BulletinCallDetailPage_CancelButon";



    /**
     * Win page IDs reuse the Question, Questioned and ToBusiness element names of the call page.
     * Only the BulletinWinPage segment keeps them distinct.
     */
    public static String clickBulletinWinPageQuestionButton = "Click_BulletinWinPage_QuestionButon";
    public static String clickBulletinWinPageQuestionedButton = "Click_BulletinWinPage_QuestionedButon";
    public static String clickBulletinWinPageToBusinessButton = "Click_BulletinWinPage_ToBusinessButon";
    public static String clickBulletinWinPageBulletinCallList = "Click_BulletinWinPage_BulletinCallList";


    /**
     * Unlike the call detail page, the win detail page has separate Unfold and Fold IDs for both
     * the item and connect sections, so opening and closing are counted independently.
     */
    public static String clickBulletinWinDetailPageItemUnfoldButton = "Click_BulletinWinDetailPage_ItemUnfoldButon";
    public static String clickBulletinWinDetailPageItemFoldButton = "Click_BulletinWinDetailPage_ItemFoldButon";
    public static String clickBulletinWinDetailPageConnectUnfoldButton = "Click_BulletinWinDetailPage_ConnectUnfoldButon";
    public static String clickBulletinWinDetailPageConnectFoldButton = "Click_BulletinWinDetailPage_ConnectFoldButon";
    /**
     * The win detail page has a GoBack ID but, unlike the call detail page, no Dial, Confirm or
     * Cancel ID.
     */
    public static String clickBulletinWinDetailPageGoBackButton = "Click_BulletinWinDetailPage_GoBackButon";




    /**
     * These three repeat, character for character, the literals of the Question, Questioned and
     * ToBusiness fields in the call detail group. The fields ending in 3 further down repeat them
     * once more, so every field for one of these buttons reports the same ID.
     */
    public static String clickBulletinCallDetailPageQuestionButton2 = "Click_BulletinCallDetailPage_QuestionButon";
    public static String clickBulletinCallDetailPageQuestionedButton2 = "Click_BulletinCallDetailPage_QuestionedButon";
    public static String clickBulletinCallDetailPageToBusinessButton2 = "Click_BulletinCallDetailPage_ToBusinessButon";

    /**
     * Trash list page: the list tap plus the same three buttons as the call and win list pages,
     * kept apart by the BulletinTrashPage segment.
     */
    public static String clickBulletinTrashPageBulletinTrashList = "Click_BulletinTrashPage_BulletinTrashList";
    public static String clickBulletinTrashPageQuestionButton = "Click_BulletinTrashPage_QuestionButon";
    public static String clickBulletinTrashPageQuestionedButton = "Click_BulletinTrashPage_QuestionedButon";
    public static String clickBulletinTrashPageToBusinessButton = "Click_BulletinTrashPage_ToBusinessButon";



    /**
     * A third set of fields with the same literals as the call detail Question, Questioned and
     * ToBusiness fields. Adding a numeric suffix to a field name never creates a new ID; only a
     * new string literal does.
     */
    public static String clickBulletinCallDetailPageQuestionButton3 = "Click_BulletinCallDetailPage_QuestionButon";
    public static String clickBulletinCallDetailPageQuestionedButton3 = "Click_BulletinCallDetailPage_QuestionedButon";
    public static String clickBulletinCallDetailPageToBusinessButton3 = "Click_BulletinCallDetailPage_ToBusinessButon";



    /**
     * The trash detail page has item unfold and fold plus go back, but no connect section IDs.
     */
    public static String clickBulletinTrashDetailPageItemUnfoldButton = "Click_BulletinTrashDetailPage_ItemUnfoldButon";
    public static String clickBulletinTrashDetailPageItemFoldButton = "Click_BulletinTrashDetailPage_ItemFoldButon";
    public static String clickBulletinTrashDetailPageGoBackButton = "Click_BulletinTrashDetailPage_GoBackButon";


    /**
     * Differs from the trash list ID only in its page segment, BulletinProposedPage, which is
     * enough to make it a separate ID.
     */
    public static String clickBulletinProposedPageBulletinTrashList = "Click_BulletinProposedPage_BulletinTrashList";


    /**
     * The proposed detail page has sections the other detail pages lack: a connect button, follow
     * record with both unfold and fold IDs, a designer fold ID and an item describe unfold ID.
     */
    public static String clickBulletinProposedDetailPageItemUnfoldButton = "Click_BulletinProposedDetailPage_ItemUnfoldButon";
    public static String clickBulletinProposedDetailPageItemFoldButton = "Click_BulletinProposedDetailPage_ItemFoldButon";
    public static String clickBulletinProposedDetailPageConnectButton = "Click_BulletinProposedDetailPage_ConnectButon";
    public static String clickBulletinProposedDetailPageFollowRecordUnfoldButton = "Click_BulletinProposedDetailPage_FollowRecordUnfoldButon";
    public static String clickBulletinProposedDetailPageDesignerFoldButton = "Click_BulletinProposedDetailPage_DesignerFoldButon";
    public static String clickBulletinProposedDetailPageItemDiscribeUnfoldButton = "Click_BulletinProposedDetailPage_ItemDiscribeUnfoldButon";
    public static String clickBulletinProposedDetailPageFollowRecordFoldButton = "Click_BulletinProposedDetailPage_FollowRecordFoldButon";


    /**
     * Dial, Confirm and Cancel for the proposed detail connect page. The same three elements on
     * the call detail page use a different page segment and so are counted separately.
     */
    public static String clickBulletinProposedDetailConnectPageDialButton = "Click_BulletinProposedDetailConnectPage_DialButon";
    public static String clickBulletinProposedDetailConnectPageConfirmButton = "Click_BulletinProposedDetailConnectPage_ConfirmButon";
    public static String clickBulletinProposedDetailConnectPageCancelButton = "Click_BulletinProposedDetailConnectPage_CancelButon";



    /**
     * The participant task list has one ID, for the detail button on an entry.
     */
    public static String clickMyTaskParticipantPageMyTaskParticipantDetailButton = "Click_MyTaskParticipantPage_MyTaskParticipantDetailButon";


    public static String clickMyTaskParticipantDetailPageGoBackButton = "Click_MyTaskParticipantDetailPage_GoBackButon";
    /**
     * This literal appears in three fields: here, in the field below it and in the one ending in
     * 3. All three report one ID.
     */
    public static String clickMyTaskParticipantDetailPageMessageInputBox = "Click_MyTaskParticipantDetailPage_MessageInputBox";



    public static String clickMyTaskParticipantDetailPageMessageInputBox2 = "Click_MyTaskParticipantDetailPage_MessageInputBox";


    /**
     * The inferior part list and its detail page have the same shape as the participant pair: a
     * detail tap on the list, then go back and a message input box on the detail page.
     */
    public static String clickMyTaskInferiorPartPageMyTaskDetailButton = "Click_MyTaskInferiorPartPage_MyTaskDetailButon";


    public static String clickMyTaskInferiorPartDetailPageGoBackButton = "Click_MyTaskInferiorPartDetailPage_GoBackButon";

    public static String clickMyTaskParticipantDetailPageMessageInputBox3 = "Click_MyTaskParticipantDetailPage_MessageInputBox";


    /**
     * Unlike the field two lines above, this literal names InferiorPartDetailPage, so it is a
     * separate ID from the participant message box.
     */
    public static String clickMyTaskInferiorPartDetailPageMessageInputBox = "Click_MyTaskInferiorPartDetailPage_MessageInputBox";


    /**
     * Task list IDs for opening details and for deleting. The delete page fields and the Logic
     * pair that follow carry their own MyTaskDeletePage segment, so taps on the list and in the
     * delete step are counted under different IDs.
     */
    public static String clickMyTaskPageMyTaskDetailButton = "Click_MyTaskPage_MyTaskDetailButon";
    public static String clickMyTaskPageDeleteButton = "Click_MyTaskPage_DeleteButon";

    public static String clickMyTaskDeletePageCancelButton = "Click_MyTaskDeletePage_CancelButon";
    public static String clickMyTaskDeletePageConfirmButton = "Click_MyTaskDeletePage_ConfirmButon";

    /**
     * As with login, delete success and failure are two IDs because trackEvent sends only a name.
     */
    public static String logicMyTaskDeletePageDeleteSuccess = "Logic_MyTaskDeletePage_DeleteSuccess";
    public static String logicMyTaskDeletePageDeleteFail = "Logic_MyTaskDeletePage_DeleteFail";

    /**
     * The change page group has five distinct literals: MyTaskChange, Confirm, Cancel, ReConfirm
     * and ConfirmCancel. The sixth field, ending in 2, repeats the Cancel literal and adds no ID.
     */
    public static String clickMyTaskChangePageMyTaskChangeButton = "Click_MyTaskChangePage_MyTaskChangeButon";
    public static String clickMyTaskChangePageConfirmButton = "Click_MyTaskChangePage_ConfirmButon";
    public static String clickMyTaskChangePageCancelButton = "Click_MyTaskChangePage_CancelButon";
    public static String clickMyTaskChangePageReConfirmButton = "Click_MyTaskChangePage_ReConfirmButon";
    public static String clickMyTaskChangePageConfirmCancelButton = "Click_MyTaskChangePage_ConfirmCancelButon";
    public static String clickMyTaskChangePageCancelButton2 = "Click_MyTaskChangePage_CancelButon";




    /**
     * Task state button and message box on the task detail page. The state button literal is
     * repeated by the field ending in 2 further down.
     */
    public static String clickMyTaskDetailPageTaskStateButton = "Click_MyTaskDetailPage_TaskStateButon";
    public static String clickMyTaskDetailPageMessageInputBox = "Click_MyTaskDetailPage_MessageInputBox";


    /**
     * From here through the ConfirmCancel field ending in 2, each field repeats, literal for
     * literal, the task list, delete and change fields above, including the delete outcomes. None
     * of these fields adds an ID, and the change page Cancel literal now has three fields.
     */
    public static String clickMyTaskPageMyTaskDetailButton2 = "Click_MyTaskPage_MyTaskDetailButon";
    public static String clickMyTaskPageDeleteButton2 = "Click_MyTaskPage_DeleteButon";

    public static String clickMyTaskDeletePageCancelButton2 = "Click_MyTaskDeletePage_CancelButon";
    public static String clickMyTaskDeletePageConfirmButton2 = "Click_MyTaskDeletePage_ConfirmButon";

    public static String logicMyTaskDeletePageDeleteSuccess2 = "Logic_MyTaskDeletePage_DeleteSuccess";
    public static String logicMyTaskDeletePageDeleteFail2 = "Logic_MyTaskDeletePage_DeleteFail";

    public static String clickMyTaskChangePageMyTaskChangeButton2 = "Click_MyTaskChangePage_MyTaskChangeButon";
    public static String clickMyTaskChangePageConfirmButton2 = "Click_MyTaskChangePage_ConfirmButon";
    public static String clickMyTaskChangePageCancelButton3 = "Click_MyTaskChangePage_CancelButon";
    public static String clickMyTaskChangePageReConfirmButton2 = "Click_MyTaskChangePage_ReConfirmButon";
    public static String clickMyTaskChangePageConfirmCancelButton2 = "Click_MyTaskChangePage_ConfirmCancelButon";


    /**
     * On the inferior assig detail page, go back and the message box are new IDs. The task state
     * field between them reuses the task detail page literal.
     */
    public static String clickMyTaskInferiorAssigDetailPageGoBackButton = "Click_MyTaskInferiorAssigDetailPage_GoBackButon";
    public static String clickMyTaskDetailPageTaskStateButton2 = "Click_MyTaskDetailPage_TaskStateButon";
    public static String clickMyTaskInferiorAssigDetailPageMessageInputBox = "Click_MyTaskInferiorAssigDetailPage_MessageInputBox";



    /**
     * Connect page IDs: a tap on a list row, and the add and manage many buttons.
     */
    public static String clickConnectPageConnectList = "Click_ConnectPage_ConnectList";
    public static String clickConnectPageAddConnectButton = "Click_ConnectPage_AddConnectButon";
    public static String clickConnectPageManageManyButton = "Click_ConnectPage_ManageManyButon";


    /**
     * Connect detail IDs. Fold and unfold are separate IDs, and this dial ID differs from the two
     * Dial IDs on the bulletin pages because the page segment differs.
     */
    public static String clickConnectDetailPageGoBackButton = "Click_ConnectDetailPage_GobackButon";
    public static String clickConnectDetailPageDeleteButton = "Click_ConnectDetailPage_DeleteButon";
    public static String clickConnectDetailPageEditConnectButton = "Click_ConnectDetailPage_EditConnectButon";
    public static String clickConnectDetailPageUnfoldButton = "Click_ConnectDetailPage_UnfoldButon";
    public static String clickConnectDetailPageFoldButton = "Click_ConnectDetailPage_FoldButon";
    public static String clickConnectDetailPageDialButton = "Click_ConnectDetailPage_DialButon";


    /**
     * Focus events for the edit connect form, fourteen fields in all: the first two are for the
     * save and go back buttons, and the rest are one per input box.
     */
    public static String focusEditConnectPageSaveButton = "Getfocus_EditConnectPage_SaveButon";
    public static String focusEditConnectPageGoBackButton = "Getfocus_EditConnectPage_GobackButon";
    public static String focusEditConnectPageNameInput = "Getfocus_EditConnectPage_NameInputBox";
    public static String focusEditConnectPagePhoneInput = "Getfocus_EditConnectPage_PhoneInputBox";
    public static String focusEditConnectPageCompanyInput = "Getfocus_EditConnectPage_CompanyInputBox";
    public static String focusEditConnectPageDepartmentInput = "Getfocus_EditConnectPage_DepartmentInputBox";
    public static String focusEditConnectPageJobInput = "Getfocus_EditConnectPage_JobInputBox";
    public static String focusEditConnectPageEmailInput = "Getfocus_EditConnectPage_EmailInputBox";
    public static String focusEditConnectPageSexInput = "Getfocus_EditConnectPage_SexInputBox";
    public static String focusEditConnectPageAdressInput = "Getfocus_EditConnectPage_AdressInputBox";
    public static String focusEditConnectPagePostcodeInput = "Getfocus_EditConnectPage_PostcodeInputBox";
    public static String focusEditConnectPageBirthdayInput = "Getfocus_EditConnectPage_BirthdayInputBox";
    public static String focusEditConnectPageBriefIntroduceInput = "Getfocus_EditConnectPage_BriefIntroduceInputBox";
    public static String focusEditConnectPageItemBelongsToInput = "Getfocus_EditConnectPage_ItemBelongsToInputBox";

    /**
     * The add form repeats the twelve input box suffixes of the edit form but has no save or go
     * back focus IDs. The AddConnectPage segment keeps each one separate from its edit
     * counterpart.
     */
    public static String focusAddConnectPageNameInput = "Getfocus_AddConnectPage_NameInputBox";
    public static String focusAddConnectPagePhoneInput = "Getfocus_AddConnectPage_PhoneInputBox";
    public static String focusAddConnectPageCompanyInput = "Getfocus_AddConnectPage_CompanyInputBox";
    public static String focusAddConnectPageDepartmentInput = "Getfocus_AddConnectPage_DepartmentInputBox";
    public static String focusAddConnectPageJobInput = "Getfocus_AddConnectPage_JobInputBox";
    public static String focusAddConnectPageEmailInput = "Getfocus_AddConnectPage_EmailInputBox";
    public static String focusAddConnectPageSexInput = "Getfocus_AddConnectPage_SexInputBox";
    public static String focusAddConnectPageAdressInput = "Getfocus_AddConnectPage_AdressInputBox";
    public static String focusAddConnectPagePostcodeInput = "Getfocus_AddConnectPage_PostcodeInputBox";
    public static String focusAddConnectPageBirthdayInput = "Getfocus_AddConnectPage_BirthdayInputBox";
    public static String focusAddConnectPageBriefIntroduceInput = "Getfocus_AddConnectPage_BriefIntroduceInputBox";
    public static String focusAddConnectPageItemBelongsToInput = "Getfocus_AddConnectPage_ItemBelongsToInputBox";


    /**
     * Customer page IDs: a list row tap and the add button, with go back on the customer detail
     * page just below.
     */
    public static String clickCustomerPageCustomerList = "Click_CustomerPage_CustomerList";
    public static String clickCustomerPageAddCustomerButton = "Click_CustomerPage_AddCustomerButon";


    public static String clickCustomerDetailPageGobackButton = "Click_CustomerDetailPage_GobackButon";


    //搜索页
    public static String clickBulletinCallSearchPageFilterButton = "Click_BulletinCallSearchPage_FilterButon";


    /**
     * This field and the seven after it hold the same literal as the field under the search page
     * comment. Nine fields therefore yield one ID, and every filter tap reported through any of
     * them is merged.
     */
    public static String clickBulletinCallSearchPageFilterButton2 = "Click_BulletinCallSearchPage_FilterButon";
    public static String clickBulletinCallSearchPageFilterButton3 = "Click_BulletinCallSearchPage_FilterButon";
    public static String clickBulletinCallSearchPageFilterButton4 = "Click_BulletinCallSearchPage_FilterButon";
    public static String clickBulletinCallSearchPageFilterButton5 = "Click_BulletinCallSearchPage_FilterButon";
    public static String clickBulletinCallSearchPageFilterButton6 = "Click_BulletinCallSearchPage_FilterButon";
    public static String clickBulletinCallSearchPageFilterButton7 = "Click_BulletinCallSearchPage_FilterButon";
    public static String clickBulletinCallSearchPageFilterButton8 = "Click_BulletinCallSearchPage_FilterButon";
    public static String clickBulletinCallSearchPageFilterButton9 = "Click_BulletinCallSearchPage_FilterButon";


    /**
     * Four fields, one literal, one ID.
     */
    public static String clickBulletinProposedSearchPageBulletinProposedItemList = "Click_BulletinProposedSearchPage_BulletinProposedItemList";
    public static String clickBulletinProposedSearchPageBulletinProposedItemList2 = "Click_BulletinProposedSearchPage_BulletinProposedItemList";
    public static String clickBulletinProposedSearchPageBulletinProposedItemList3 = "Click_BulletinProposedSearchPage_BulletinProposedItemList";
    public static String clickBulletinProposedSearchPageBulletinProposedItemList4 = "Click_BulletinProposedSearchPage_BulletinProposedItemList";



    /**
     * The ConnectPageSearchPage segment separates this list tap from the connect page list ID
     * above.
     */
    public static String clickConnectPageSearchPageConnectList = "Click_ConnectPageSearchPage_ConnectList";



    /**
     * The task search page list tap shares the element name ConnectList with the connect search
     * ID, but the page segment differs, so the IDs are separate.
     */
    public static String clickTaskSearchPageConnectList = "Click_TaskSearchPage_ConnectList";



    //投标结果
    public static String clickBulletinWinPageBulletinCallSearchButton = "Click_BulletinWinPage_BulletinCallSearchButon";



    //标书垃圾箱
    public static String clickBulletinTrashSearchPageSearchButton = "Click_BulletinTrashSearchPage_SearchButon";



    //规划招标
    public static String clickBulletinProposedPageBulletinProposedSearchButton = "Click_BulletinProposedPage_BulletinProposedSearchButon";



    //我的任务
    public static String clickMyTaskPageMyTaskSearchButton = "Click_MyTaskPage_MyTaskSearchButon";



    //下级分派搜索
    public static String clickMyTaskInferiorAssigPageMyTaskSearchButton = "Click_MyTaskInferiorAssigPage_MyTaskSearchButon";



    //参与任务搜索
    public static String clickMyTaskParticipantPageBulletinCallSearchButton = "Click_MyTaskParticipantPage_BulletinCallSearchButon";



    //下级任务搜索
    public static String clickMyTaskInferiorPartPageMyTaskSearchButton = "Click_MyTaskInferiorPartPage_MyTaskSearchButon";



    //联系人搜索
    public static String clickConnectPageMyTaskSearchButton = "Click_ConnectPage_MyTaskSearchButon";


    //客户
    public static String clickCustomerPageSearchButton = "Click_CustomerPage_SearchButon";


    /**
     * Lowercase snake case returns from here on. Field names and literals are spelled
     * independently, so trace a reported ID by searching for its literal rather than its field
     * name.
     */
    public static String homepageClickSearch = "hompage_click_search";


    public static String homepageClickHotWords = "hompage_click_hot_words";


    public static String homepageClickChangeWords = "hompage_click_changewords";


    public static String homepageClickPreviewBulletin = "hompage_click_preview_bulletin";


    public static String homepageClickInviteBulletin = "hompage_click_invite_ bulletin";


    public static String homepageClickWinningBulletin = "hompage_click_winning_bulletin";


    public static String homepageClickAbateBulletin = "hompage_click_abate_bulletin";

    public static String homepageClickProjectName = "hompage_click_project_name";

    public static String homepageClickBuyer = "hompage_click_buyer";

    public static String homepageClickWinningBidder = "hompage_click_winng_bider";

    public static String homepageClickProposedProjects = "hompage_click_Proposed_projects";

    /**
     * Navigation IDs start with navigation_click_. The entries further down for bulletins,
     * proposed projects, tasks and contact share that prefix.
     */
    public static String navigationClickHomepage = "navigation_click_hompage";

    public static String navigationClickSubscribe = "navigation_click_subscribe";

    /**
     * Each login screen ID starts with the screen, fomallogin or freelogin, followed by the
     * action. Each screen has an ID for switching to the other.
     */
    public static String fomalLoginClickLogin = "fomallogin_click_login";

    public static String fomalLoginClickFreeLogin = "fomallogin_click_freelogin";

    public static String freeLoginClickLogin = "freelogin_click_login";

    public static String freeLoginClickFomalLogin = "freelogin_click_fomallogin";

    public static String freeLoginClickForgetPassword = "freelogin_click_forgetpassord";

    public static String freeLoginClickRegister = "freelogin_click_register";
    /**
     * Register and forgot password each have a submit ID here and, further down, a get-code click
     * ID paired with a matching success ID.
     */
    public static String registerClickRegister = "register_click_register";
    public static String forgotPasswordClickResetPassword = "forgotpassord_click_reset_passord";

    /**
     * Navigation entries for invite, winning and abate bulletins, proposed projects, tasks and
     * contact, continuing the navigation_click_ prefix.
     */
    public static String navigationClickInviteBulletin = "navigation_click_invite_bulletin";
    public static String navigationClickWinningBulletin = "navigation_click_winning_bulletin";
    public static String navigationClickAbateBulletin = "navigation_click_abate_bulletin";
    public static String navigationClickProposedProjects = "navigation_click_proposed_projects";
    public static String navigationClickTask = "navigation_click_task";
    public static String navigationClickContact = "navigation_click_contact";

    /**
     * Clicking for a code and getting a code are separate IDs, because trackEvent cannot attach a
     * result to the click event.
     */
    public static String registerClickGetCode = "register_click_get_code";
    public static String registerGetCodeSuccess = "register_getcode_success";
    public static String forgotPasswordClickGetCode = "forgotpassord_click_get_code";
    public static String forgotPasswordGetCodeSuccess = "forgotpassord_getcode_success";

    /**
     * Six IDs, one per section, for the become_fomal_user action. The leading section name is the
     * only difference between them.
     */
    public static String inviteBulletinClickBecomeFomalUser = "invitebulletin_click_become_fomal_user";
    public static String winningBulletinClickBecomeFomalUser = "winningbulletin_click_become_fomal_user";
    public static String abateBulletinClickBecomeFomalUser = "abatebulletin_click_become_fomal_user";
    public static String proposedProjectsClickBecomeFomalUser = "Proposedprojects_click_become_fomal_user";
    public static String contactClickBecomeFomalUser = "contact_click_become_fomal_user";
    public static String reviewClickBecomeFomalUser = "review_click_become_fomal_user";


    /**
     * Home page chart controls: three change IDs and four chart list IDs.
     */
    public static String homepageClickChangeProcurementBiddingType = "hompage_click_change_Procurementbiddingtype";
    public static String homepageClickChangeBuyer = "hompage_click_change_buyer";
    public static String homepageClickChangeSupplier = "hompage_click_change_supplier";
    public static String homepageClickProcurementBiddingChartList = "hompage_click_Procurementbidding_chartlist";
    public static String homepageClickProposedProjectsChartList = "hompage_click_proposed_projects_chartlist";
    public static String homepageClickHotBuyerChartList = "hompage_click_hotbuyer_chartlist";
    public static String homepageClickHotSupplierChartList = "hompage_click_hotsupplier_chartlist";

    /**
     * A second set of register IDs in a different literal style from register_click_register and
     * register_click_get_code above. Each of these is its own ID; for example, click_register and
     * register_click_register are counted apart.
     */
    public static String getFocusPhoneNumberForRegister = "get_focus_phonenumber_for_register";
    public static String clickGetCodeForRegister = "click_getcode_for_register";
    public static String getFocusEnterCodeForRegister = "get_focus_entercode_for_register";
    public static String getFocusEnterPasswordForRegister = "get_focus_enterpassword_for_register";
    public static String clickRegister = "click_register";
    public static String clickCannotGetCodeForRegister = "click_cannot_getcode_for_register";
    public static String clickSureForCallingCannotGetCodeRegister = "click_sure_for_calling_cannnotgetcode_register";
    public static String clickCancelForCallingCannotGetCodeRegister = "click_cancel_for_calling_cannnotgetcode_register";
    /**
     * Two register buttons, one ID each, for registering through outside accounts.
     */
    public static String clickWechatRegister = "click_wechat_register";
    public static String clickQQRegister = "click_QQ_register";

    //首页
    //--------------未登录------------//
    //首页列表有预订channel且预订不超过一条情况下(未登录)
    //项目信息
    public static String clickMoreProjectInformationInHomepageListSubscribedOnceChannelForNotLogin = "click_more_projet_information_in_homepagelist_had_subscribed_once_channel_for_notlogin";
    //周边信息
    public static String clickMoreNewsInformationInHomepageListSubscribedOnceChannelForNotLogin = "click_more_news_information_in_homepagelist_had_subscribed_once_channel_for_notlogin";
    //向下点击
    public static String clickDownwardsInHomepageListSubscribedOnceChannelForNotLogin = "click_downwards_in_homepagelist_had_subscribed_once_channel_for_notlogin";
    //收藏周边信息
    public static String clickCollectNewsInHomepageListSubscribedOnceChannelForNotLogin = "click_collect_news_in_homepagelist_had_subscribed_once_channel_for_notlogin";
    //取消收藏周边信息
    public static String clickCancelCollectNewsInHomepageListSubscribedOnceChannelForNotLogin = "click_cancel_collect_news_in_homepagelist_had_subscribed_once_channel_for_notlogin";


    //--------------登录用户------------//
    //首页列表有预订channel且预订不超过一条情况下(登陆用户)
    //点击向下
    public static String clickDownwardInHomepageListSubscribedOnceChannelForLogin = "click_downward_in_homepagelist_had_subscribed_once_channel_for_login";
    //周边信息
    public static String clickMoreNewsInformationInHomepageListSubscribedOnceChannelForLogin = "click_more_news_information_in_homepagelist_had_subscribed_once_channel_for_login";
    //向下点击
    public static String clickDownwardsInHomepageListSubscribedOnceChannelForLogin = "click_downwards_in_homepagelist_had_subscribed_once_channel_for_login";
    //流标信息
    public static String clickFlowProjectInHomepageListSubscribedOnceChannelForLogin = "click_ﬂow_project_in_homepagelist_had_subscribed_once_channel_for_login";
    //收藏周边信息
    public static String clickCollectNewsInHomepageListSubscribedOnceChannelForLogin = "click_collect_news_in_homepagelist_had_subscribed_once_channel_for_login";
    //取消收藏周边信息
    public static String clickCancelCollectNewsInHomepageListSubscribedOnceChannelForLogin = "click_cancel_collect_news_in_homepagelist_had_subscribed_once_channel_for_login";
    //取消流标信息
    public static String clickCancelFlowProjectInHomepageListSubscribedOnceChannelForLogin = "click_cancelﬂow_project_in_homepagelist_had_subscribed_once_channel_for_login";
    //评论项目
    public static String clickCommentProjectInHomepageListSubscribedOnceChannelForLogin = "click_comment_project_in_homepagelist_had_subscribed_once_channel_for_login";
    //首页列表（在第一条）在list预订的channel的相关信息是只有一条情况下（未登录）
    //点击一个项目列表
    public static String clickOneProjectInHomepageListSubscribedOnceChannelForNotLogin = "click_one_project_in_homepagelist_had_subscribed_once_channel_for_notlogin";
    //点击一个项目（项目有设置提醒）
    public static String clickOneProjectHomepageListSubscribedOnceChannelForLogin = "click_one_project_homepagelist_had_subscribed_once_channel_for_login";
    //点击一条新闻
    public static String clickOneNewsHomepageListSubscribedOnceChannelForLogin = "click_one_news_homepagelist_had_subscribed_once_channel_for_login";
    //取消收藏新闻
    public static String clickCancelCollectNewsInHomepageListSubscribedOnceChannelForLogin2 = "click_cancel_collect_news_in_homepagelist_had_subscribed_once_channel_for_login";

    //今日推荐搜索：
    public static String clickSearchOnTodayRecommendListForNotLogin = "click_search_on_todayrecommandlist_for_notlogin";
    /**
     * From the home page section on, most events come as a ForLogin and ForNotLogin pair.
     * trackEvent sends only the ID, so login state reaches reports only through which field of the
     * pair the caller passes.
     */
    public static String clickSearchOnTodayRecommendListForLogin = "click_search_on_todayrecommandlist_for_login";
    //首页订阅结果搜索
    public static String clickSearchOnHomepageSubscribedProjectListForLogin = "click_search_on_homepage_subscribed_projectlist_for_login";
    /**
     * Search pair for the subscribed project list. Within pairs the login field may come first or
     * second, so check the suffix, not the order.
     */
    public static String clickSearchOnHomepageSubscribedProjectListForNotLogin = "click_search_on_homepage_subscribed_projectlist_for_notlogin";

    //channel详情搜索
    public static String clickSearchOnSubscribedChannelDetailsForNotLogin = "click_search_on_subscribed_channeldetails_for_notlogin";
    public static String clickSearchOnSubscribedChannelDetailsForLogin = "click_search_on_subscribed_channeldetails_for_login";
//该渠道有关新闻列表点击搜索
    public static String clickSearchOnSubscribedNewsListForLogin = "click_search_on_subscribed_newslist_for_login";
    /**
     * Search pair for the news list of a subscribed channel.
     */
    public static String clickSearchOnSubscribedNewsListForNotLogin = "click_search_on_subscribed_newslist_for_notlogin";


    //------------搜索页---------//
    //(未登陆)在首页搜索结果中第一项 预订channel：
    public static String clickSubscribeChannelInHomepageSearchResultForNotLogin = "click_subscribe_channel_in_homepage_search_result_for_notlogin";
    //（登陆）在首页搜索结果中第一项 预订channel
    public static String clickSubscribeChannelInHomepageSearchResultForLogin = "click_subscribe_channel_in_homepage_search_result_for_login";

    //在首页搜索结果中第一项 预订周边信息：（在居后项目预订）
    public static String clickSubscribeNewsChannelInHomepageSearchResultHadSubscribedForNotLogin = "click_subscribe_news_channel_in_homepage_search_result_had_subscribed_for_notlogin";
    //在首页搜索结果中第一项 预订周边信息：（在居后项目预订）登录
    public static String clickSubscribeNewsChannelInHomepageSearchResultHadSubscribedForLogin = "click_subscribe_news_channel_in_homepage_search_result_had_subscribed_for_login";
    //在首页搜索结果中第一项 预订周边信息：（在项目不预订）
    public static String clickSubscribeChannelInHomepageSearchResultHadSubscribedForNotLogin = "click_subscribe_channel_in_homepage_search_result_had_subscribed_for_notlogin";
    //在首页搜索结果中第一项 预订周边信息：（在项目不预订）登录
    public static String clickSubscribeChannelInHomepageSearchResultHadSubscribedForLogin = "click_subscribe_channel_in_homepage_search_result_had_subscribed_for_login";
    //在首页搜索结果中第一项选择下list中的项目或者购买者或者供应商(登录时)
    public static String clickOneInListInHomepageSearchResultHadSubscribedForLogin = "click_one_in_list_in_homepage_search_result_had_subscribed_for_login";
    //在首页搜索结果中第一项选择下list中的项目或者购买者或者供应商(未登录时)
    public static String clickOneInListInHomepageSearchResultHadSubscribedForNotLogin = "click_one_in_list_in_homepage_search_result_had_subscribed_for_notlogin";
    //在首页点击项目信息:前往项目情报页面并且有详情（不在居后项目预订渠道）(登录用户)
    public static String clickMoreProjectInformationForHomepageSearchResultHadSubscribedForLogin = "click_more_project_information_for_homepage_search_result_had_subscribed_for_login";
    //在首页点击项目信息:前往项目情报页面并且有详情（不在居后项目预订渠道）
    public static String clickMoreProjectInformationInHomepageSearchResultHadSubscribedForNotLogin = "click_more_project_information_in_homepage_search_result_had_subscribed_for_notlogin";
    //在首页点击周边信息（在居前新闻预订渠道）：
    public static String clickMoreNewsInformationInHomepageSearchResultHadSubscribedForLogin = "click_more_news_information_in_homepage_search_result_had_subscribed_for_login";
    /**
     * Not-logged-in counterpart of the field above; its literal differs only in the final
     * for_notlogin segment.
     */
    public static String clickMoreNewsInformationInHomepageSearchResultHadSubscribedForNotLogin = "click_more_news_information_in_homepage_search_result_had_subscribed_for_notlogin";
    //在首页点击周边信息（在居后本地渠道）：
    public static String clickMoreLocalInformationInHomepageSearchResultHadSubscribedForLogin = "click_more_local_information_in_homepage_search_result_had_subscribed_for_login";
    /**
     * Login pair for opening more local information from a search result on the home page.
     */
    public static String clickMoreLocalInformationInHomepageSearchResultHadSubscribedForNotLogin = "click_more_local_information_in_homepage_search_result_had_subscribed_for_notlogin";

//在更多周边信息页再点击返回
    public static String clickBackInMoreNewsInformationInHomepageSearchResultHadSubscribedForLogin = "click_back_in_more_news_information_in_homepage_search_result_had_subscribed_for_login";
    /**
     * Back button pair on the more news information page.
     */
    public static String clickBackInMoreNewsInformationInHomepageSearchResultHadSubscribedForNotLogin = "click_back_in_more_news_information_in_homepage_search_result_had_subscribed_for_notlogin";
    //在周边项目信息页面点击一个新闻列表
    public static String clickOneNewsListInMoreLocalProjectInformationInHomepageSearchResultHadSubscribedForNotLogin = "click_onenewslist_in_more_localproject_information_in_homepage_search_result_had_subscribed_for_notlogin";
    /**
     * Login pair for tapping a news list row on the more local project information page.
     */
    public static String clickOneNewsListInMoreLocalProjectInformationInHomepageSearchResultHadSubscribedForLogin = "click_onenewslist_in_more_localproject_information_in_homepage_search_result_had_subscribed_for_login";

    //在更多项目信息页面点击返回按钮：
    public static String clickBackInMoreRecommandProjectInformationInHomepageSearchResultHadSubscribedForNotLogin = "click_back_in_more_recommand_project_information_in_homepage_search_result_had_subscribed_for_notlogin";
    /**
     * Back button pair on the more recommended project information page.
     */
    public static String clickBackInMoreRecommandProjectInformationInHomepageSearchResultHadSubscribedForLogin = "click_back_in_more_recommand_project_information_in_homepage_search_result_had_subscribed_for_login";

    //首页搜索订阅界面
    //未登录时点击预订项目渠道：
    public static String clickSubscribeChannelInChannelSearchResultForNotLogin = "click_subscribe_channel_in_channel_search_result_for_notlogin";
    //未登录时点击预订渠道：
    public static String clickSubscribeNewsInChannelSearchResultForNotLogin = "click_subscribe_news_in_channel_search_result_for_notlogin";
    //在渠道搜索的结果页面点击预订项目渠道(登陆):
    public static String clickSubscribeChannelInChannelSearchResultForLogin = "click_subscribe_channel_in_channel_search_result_for_login";
    //在渠道搜索的结果页面点击预订渠道(登陆):
    public static String clickSubscribeNewsInChannelSearchResultForLogin = "click_subscribe_news_in_channel_search_result_for_login";
    //在渠道搜索的结果页面点击（list）购买者或者供应商：
    public static String clickOneListInChannelSearchResultForLogin = "click_one_list_in_channel_search_result_for_login";
    /**
     * List tap pair for the channel search result page.
     */
    public static String clickOneListInChannelSearchResultForNotLogin = "click_one_list_in_channel_search_result_for_notlogin";

    //在渠道搜索的结果页面点击项目信息：
    public static String clickMoreProjectInformationnInChannelSearchResultForLogin = "click_more_project_informationn_in_channel_search_result_for_login";
    public static String clickMoreProjectInformationnInChannelSearchResultForNotLogin = "click_more_project_informationn_in_channel_search_result_for_notlogin";

    //在渠道搜索的结果页面点击周边信息：
    public static String clickMoreNewsInformationnInChannelSearchResultForLogin = "click_more_news_informationn_in_channel_search_result_for_login";
    public static String clickMoreNewsInformationnInChannelSearchResultForNotLogin = "click_more_news_informationn_in_channel_search_result_for_notlogin";
    //已经预订的渠道页面，点击更多项目信息
    public static String clickMoreSubscribedProjectInChannelSearchResultForLogin = "click_more_subscribed_project_in_channel_search_result_for_login";
    /**
     * Last pair of the channel search section: more subscribed projects, for login and not-login.
     */
    public static String clickMoreSubscribedProjectInChannelSearchResultForNotLogin = "click_more_subscribed_project_in_channel_search_result_for_notlogin";




//首页点击小的导航页

    //首页点击流标消息：
    public static String clickFlowProjectInHomepageNavigationForLogin = "click_ﬂow_project_in_homepage_navigation_for_login";
    //首页周边信息点击收藏按钮
    public static String clickCollectNewsInHomepageNavigation = "click_collect_news_in_homepage_navigation";
    //点击展开已订阅渠道
    public static String clickSubscribedChannelToExpansionHomepageNavigation = "click_subscirbed_channel_to_expansion_homepage_navigation";
    //点击某个渠道（渠道关键词小于3个）
    public static String clickChannelKeywordsQuantityUnder3InHomepageNavigation = "click_channel_keywords_quantity_under3_in_homepage_navigation";
    //点击某个渠道（已订阅渠道不少于3个）
    public static String clickChannelKeywordsSubscribedChannelNotLessThan3InHomepageNavigation = "click_channel_keywords_subscribed_channel_not_less_than3_in_homepage_navigation";
     //点击控制渠道（已订阅渠道不少于3个）
    public static String clickControlChannelSubscribedChannelNotLessThan3InHomepageNavigation = "click_control_channel_subscribed_channel_not_less_than3_in_homepage_navigation";


//流标列表点击标为(two items)
    public static String clickFlowInFlowedProjectListForLogin = "click_ﬂow_in_ﬂowed_project_list_for_login";
    /**
     * Flow and cancel flow in the flowed project list exist only for login, with no not-logged-in
     * variant.
     */
    public static String clickCancelFlowInFlowedProjectListForLogin = "click_cancel_ﬂow_in_ﬂowed_project_list_for_login";

    //流标列表点击单个标书：
    public static String clickOneProjectInFlowedProjectListForNotLogin = "click_one_project_in_ﬂowed_project_list_for_notlogin";
    public static String clickOneProjectInFlowedProjectListForLogin = "click_one_project_in_ﬂowed_pr oject_list_for_login";



    //项目列表中向上拉动加载更多项目：
    public static String dragUpwardProjectListLoadingMoreInfoForNotLogin = "drag_upward_project_list_loading_more_info_for_notlogin";
    /**
     * Pull-to-load pair for project lists; the news list pair below has the same form.
     */
    public static String dragUpwardProjectListLoadingMoreInfoForLogin = "drag_upward_project_list_loading_more_info_for_login";

//收藏列表点击收藏或取消收藏：
    public static String clickCollectNewsInCollectedNewsListForLogin = "click_collect_news_in_collected_news_list_for_login";
    /**
     * Collect and cancel collect in the collected news list exist only for login.
     */
    public static String clickCancelCollectNewsInCollectedNewsListForLogin = "click_cancel_collect_news_in_collected_news_list_for_login";

    //收藏列表点击新闻：
    public static String clickOneNewsInCollectedProjectListForNotLogin = "click_one_news_in_collected_project_list_for_notlogin";
    /**
     * A tap on a news item in the collected list, as a login pair.
     */
    public static String clickOneNewsInCollectedProjectListForLogin = "click_one_news_in_collected_project_list_for_login";


    //新闻列表中向上拉动加载更多新闻：
    public static String dragUpwardNewsListLoadingMoreInfoForNotLogin = "drag_upward_news_list_loading_more_info_for_notlogin";
    public static String dragUpwardNewsListLoadingMoreInfoForLogin = "drag_upward_news_list_loading_more_info_for_login";



    /**
     * Control channel IDs: plus in navigation, cancel flow, and top and cancel top. None of them
     * has a login variant.
     */
    public static String clickPlusInNavigationControlChannels = "click_plus_in_navigation_control_channels";
    public static String clickCancelFlowInControlChannelPages = "click_cancel_ﬂow_in_control_channel_pages";
    public static String clickTopInControlChannelPages = "click_top_in_control_channel_pages";
    public static String clickCancelTopInControlChannelPages = "click_cancel_top_in_control_channel_pages";

    /**
     * 向友盟统计上报一个事件
     */
    public void trackEvent(String eventName){
        // Forwards the name unchanged to MobclickAgent.onEvent together with the context from
        // App.getContext(). No attributes or value go with it, and there is no check or lookup, so
        // any string, including one not declared in this class, is reported exactly as given. For
        // example, trackEvent(TrackingEventNames.clickRegister) reports the ID click_register.
        MobclickAgent.onEvent(App.getContext(),eventName);

    }
}
