package com.valnorel.app.business.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.common.MessageHelper;
import com.valnorel.app.datasource.DataSource;
import com.valnorel.app.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Each module family through BusinessManager's module and DataSource against the backend stand-in,
 * set up as the app's start chain does.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessModulesTest {

	private final AtomicReference<Object> result = new AtomicReference<Object>();
	private final AtomicReference<Integer> error = new AtomicReference<Integer>();
	private final ModuleCallback.ErrorCallback onError = new ModuleCallback.ErrorCallback() {
		@Override
		public void onError(int errorCode) {
			error.set(errorCode);
		}
	};

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
		GlobalStore.init();
		GlobalStore.setMessageHelper(new MessageHelper());
		DataSource.getInstance().init(App.getContext());
		DataSource.getInstance().clearSession();
		BusinessManager.getInstance().start();
	}

	@After
	public void tearDown() {
		TestBackend.stop();
	}

	private void await() throws Exception {
		TestBackend.waitFor(() -> result.get() != null || error.get() != null);
	}

	private void login(String user, String password) throws Exception {
		BusinessManager.getInstance().userModule().login("demo", user, password, new ModuleCallback.VoidCallback() {
			@Override
			public void onSuccess() {
				result.set(Boolean.TRUE);
			}
		}, onError);
		await();
	}

	private void loginAsManager() throws Exception {
		login("zhangwei", "zw123456");
		assertEquals(Boolean.TRUE, result.getAndSet(null));
	}

	@Test
	public void loginStoresAFormalSession() throws Exception {
		loginAsManager();
		assertTrue(DataSource.getInstance().isLoggedIn());
		assertTrue(DataSource.getInstance().isFormalUser());
	}

	@Test
	public void wrongPasswordReachesTheErrorCallbackWithTheServerStatus() throws Exception {
		login("zhangwei", "wrong");
		assertEquals(Integer.valueOf(400), error.get());
		assertFalse(DataSource.getInstance().isLoggedIn());
	}

	@Test
	public void clearSessionForgetsTheFormalFlagAcrossARestart() throws Exception {
		loginAsManager();
		DataSource.getInstance().clearSession();
		DataSource.getInstance().init(App.getContext());
		assertFalse(DataSource.getInstance().isLoggedIn());
		assertFalse(DataSource.getInstance().isFormalUser());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void tenderListPagesUntilAnEmptyPage() throws Exception {
		loginAsManager();
		BulletinModule module = BusinessManager.getInstance().bulletinModule();
		ModuleCallback.BulletinListCallback onList = new ModuleCallback.BulletinListCallback() {
			@Override
			public void onSuccess(List<BulletinInfo> bulletins) {
				result.set(bulletins);
			}
		};
		module.reloadBulletin(1, onList, onError);
		await();
		List<BulletinInfo> first = (List<BulletinInfo>) result.getAndSet(null);
		assertFalse(first.isEmpty());
		assertEquals("1001", module.bulletinList().get(0).id);
		assertTrue(module.canLoadBulletin());

		module.reloadBulletin(9, onList, onError);
		await();
		assertFalse(module.canLoadBulletin());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void participateListStoresItsOwnCount() throws Exception {
		loginAsManager();
		BulletinModule module = BusinessManager.getInstance().bulletinModule();
		int inferiors = module.getXiaResponsibleCount(); // what an earlier test's drawer counts left
		// As ParticipateInFragment calls it: (list type, page).
		module.reloadResponsible(2, 1, new ModuleCallback.ResponsibleListCallback() {
			@Override
			public void onSuccess(List<TaskInfo.Responsible> tasks) {
				result.set(tasks);
			}
		}, onError);
		await();
		List<TaskInfo.Responsible> tasks = (List<TaskInfo.Responsible>) result.get();
		assertEquals(1, tasks.size());
		assertEquals(Integer.valueOf(3), tasks.get(0).id);
		assertEquals(1, module.getParticipateCount());
		assertEquals(inferiors, module.getXiaResponsibleCount());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void contactListAndDetailComeFromTheModule() throws Exception {
		loginAsManager();
		BulletinModule module = BusinessManager.getInstance().bulletinModule();
		module.contacter(new ModuleCallback.ContactListCallback() {
			@Override
			public void onSuccess(List<ContactInfo.Contact> contacts) {
				result.set(contacts);
			}
		}, onError);
		await();
		List<ContactInfo.Contact> contacts = (List<ContactInfo.Contact>) result.getAndSet(null);
		assertEquals(6, contacts.size());
		assertEquals(contacts, module.m_contactList());

		module.contactDetail("1", new ModuleCallback.ContactCallback() {
			@Override
			public void onSuccess(ContactInfo.Contact contact) {
				result.set(contact);
			}
		}, onError);
		await();
		ContactInfo.Contact contact = (ContactInfo.Contact) result.get();
		assertEquals("陈明", contact.getName());
		assertEquals("13911110001", contact.getPhone_number_1());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void unreadNotificationsListed() throws Exception {
		loginAsManager();
		BusinessManager.getInstance().pushModule().reloadNotifications(1, new ModuleCallback.NotificationListCallback() {
			@Override
			public void onSuccess(List<NotificationInfo.Notice> notices) {
				result.set(notices);
			}
		}, onError);
		await();
		List<NotificationInfo.Notice> notices = (List<NotificationInfo.Notice>) result.get();
		assertEquals(3, notices.size());
		for (NotificationInfo.Notice notice : notices) {
			assertEquals("false", notice.read);
			assertNotNull(notice.caption);
		}
	}

	@Test
	public void bulletinJsonKeepsFirstTwentyItemsAndHistories() {
		BulletinModule module = new BulletinModule();
		for (int i = 0; i < 25; i++) {
			BulletinInfo bulletin = new BulletinInfo();
			bulletin.id = "b" + i;
			module.bulletinList.add(bulletin);
		}
		module.searchTenderHistory().add("道路");
		module.onPause();

		BulletinModule restored = new BulletinModule();
		restored.onResume();
		assertEquals(20, restored.bulletinList().size());
		assertEquals("b19", restored.bulletinList().get(19).id);
		assertEquals("道路", restored.searchTenderHistory().get(0));
	}
}
